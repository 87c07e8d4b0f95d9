/*
 * Touch handler that gives a row on the registration profile screen pressed feedback and navigates
 * on release. A press sets the pressed color and schedules the given runnable after the long-press
 * timeout. Lifting the finger dismisses the profile's popup, opens ActMain and finishes the
 * profile screen. Any other action, such as MOVE or CANCEL, restores the normal color and cancels
 * the pending runnable.
 */
package app.agenda.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.ActMain;

public class DaftarEventTouchListener implements View.OnTouchListener {
    public final ActDaftarEventProfile profile;
    public final RelativeLayout layout;
    public final Runnable runnable;

    public DaftarEventTouchListener(ActDaftarEventProfile profile, RelativeLayout layout, Runnable runnable) {
        this.profile = profile;
        this.layout = layout;
        this.runnable = runnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.setBackgroundColor(Color.parseColor("#DFDFDF"));
            // The runnable is posted on the touched view, so removeCallbacks on that same view
            // below cancels it only while it is still waiting.
            view.postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            profile.popup.dismiss();
            // return to ActMain
            String fromAct = "ActDaftarEvent";
            Intent intent = new Intent(profile.activity, ActMain.class);
            intent.putExtra("dari_act", fromAct);
            profile.activity.startActivity(intent);
            // finish() does not end this method, so the color reset and callback removal below
            // still run after the profile screen is told to close.
            profile.finish();
            layout.setBackgroundColor(Color.parseColor("#CECECE"));
            view.removeCallbacks(runnable);
        } else {
            layout.setBackgroundColor(Color.parseColor("#CECECE"));
            view.removeCallbacks(runnable);
        }
        // Returning true consumes the DOWN event, which is what makes the later UP and other
        // actions of the gesture reach this listener.
        return true;
    }
}
