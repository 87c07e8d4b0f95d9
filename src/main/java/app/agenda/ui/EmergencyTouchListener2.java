/*
 * Drives a press-and-hold control on the emergency screen. Touching down recolours the overlay and
 * schedules pressRunnable after the system long-press timeout. Any later event restores the
 * overlay colour and cancels that runnable.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventEmergency;

public class EmergencyTouchListener2 implements View.OnTouchListener {
    public final ActDaftarEventEmergency emergencyActivity;
    public final Runnable pressRunnable;
    public final RelativeLayout overlay;


    public EmergencyTouchListener2(ActDaftarEventEmergency emergencyActivity, RelativeLayout overlay, Runnable pressRunnable) {
        this.emergencyActivity = emergencyActivity;
        this.overlay = overlay;
        this.pressRunnable = pressRunnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            overlay.setBackgroundColor(Color.parseColor("#70DA0B45"));
            // The runnable runs only if no other touch event arrives within the timeout, because
            // every non-down event removes it.
            view.postDelayed(pressRunnable, ViewConfiguration.getLongPressTimeout());
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Lifting the finger also dismisses the exit popup, whether or not the runnable
                // has already run.
                emergencyActivity.popupExit.dismiss();
            }
            overlay.setBackgroundColor(Color.parseColor("#da0b45"));
            view.removeCallbacks(pressRunnable);
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }
}
