/*
 * A CountDownTimer that picks ActSplashScreen's next screen when it runs out, then closes the
 * splash screen. The value stored in screen.account decides the branch. With a non-null account,
 * an empty eventId leads to ActMain and any other value to ActDaftarEventProfile. With a null
 * account, ActLogin opens in both cases and receives eventId as "id_event".
 */
package app.agenda.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.ActLogin;
import id.nci.agendagowes.ActMain;
import id.nci.agendagowes.ActSplashScreen;

public class SplashTimer extends CountDownTimer
{
    public final ActSplashScreen screen;
    public final String eventId;

    public SplashTimer(ActSplashScreen screen, long millisInFuture, long countDownInterval, String eventId)
    {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
        this.eventId = eventId;
    }

    @Override
    public void onFinish()
    {
        Intent splashIntent;
        screen.account = b.r.z.a(screen.activity);

        /* Move pages to next intent */
        if (screen.account != null)
        {
            // eventId must not be null, because equals is called on it. Only the exact empty
            // string routes to ActMain.
            if (eventId.equals(""))
            {
                screen.timer.cancel();
                splashIntent = new Intent(screen.activity, ActMain.class);
                splashIntent.putExtra("dari_act", "ActSplashScreen");
            }
            else
            {
                screen.timer.cancel();
                splashIntent = new Intent(screen.activity, ActDaftarEventProfile.class);
                // The key here is "ID_event", while ActLogin receives "id_event", so each target
                // must read its own spelling.
                splashIntent.putExtra("ID_event", eventId);
            }
        }
        else
        {
            if (eventId.equals(""))
            {
                screen.timer.cancel();
                splashIntent = new Intent(screen.activity, ActLogin.class);
                splashIntent.putExtra("dari_act", "ActSplashScreen");
                splashIntent.putExtra("id_event", eventId);
            }
            else
            {
                screen.timer.cancel();
                splashIntent = new Intent(screen.activity, ActLogin.class);
                splashIntent.putExtra("dari_act", "ActSplashScreen");
                splashIntent.putExtra("id_event", eventId);
            }
        }
        //startActivity + closing current display activity
        screen.activity.startActivity(splashIntent);
        screen.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
