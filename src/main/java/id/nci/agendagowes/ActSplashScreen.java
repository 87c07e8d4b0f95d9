/*
 * Shows the splash layout and starts a SplashTimer, passing it any "id_event" extra from the
 * launching intent, or an empty string when there is none; onDestroy cancels the timer.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.SplashTimer;

public class ActSplashScreen extends AppCompatActivity {

    public CountDownTimer timer = null ;
    public Activity activity ;
    public GoogleSignInAccount account ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_screen);

        activity = this ;

        // An empty id is passed rather than null, so SplashTimer always receives a non-null
        // string.
        if (getIntent().getStringExtra("id_event")!= null ){
            String idEvent = getIntent().getStringExtra("id_event") ;
            timer = new SplashTimer(this, 2000,1000,idEvent);
        } else {
            timer = new SplashTimer(this, 2000,1000,"");
        }


        timer.start();



    }

    @Override
    public void onDestroy() {
        // A splash screen left before the delay ends routes nowhere; its replacement starts its own.
        timer.cancel();
        super.onDestroy();
    }
}
