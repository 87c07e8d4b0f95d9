/*
 * Drives a press-and-hold control on the emergency screen. Touch-down highlights the container and
 * schedules the given runnable after the system long-press timeout. Lifting the finger closes the
 * exit popup and leaves for ActMain. Any other touch event restores the colour and cancels the
 * pending runnable.
 */
package app.agenda.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventEmergency;
import id.nci.agendagowes.ActMain;

public class EmergencyTouchListener implements View.OnTouchListener {
    public final ActDaftarEventEmergency activity;
    public final RelativeLayout container;
    public final Runnable longPressRunnable;
    public EmergencyTouchListener(ActDaftarEventEmergency activity, RelativeLayout container, Runnable longPressRunnable) {
        this.activity = activity;
        this.container = container;
        this.longPressRunnable = longPressRunnable;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            container.setBackgroundColor(Color.parseColor("#DFDFDF"));
            view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // On release, the exit popup is closed before the screen is replaced. ActMain receives
            // dari_act set to "ActDaftarEvent", and this activity then finishes.
            activity.popupExit.dismiss();
            Intent intent = new Intent(activity.activity, ActMain.class);
            intent.putExtra("dari_act", "ActDaftarEvent");
            activity.activity.startActivity(intent);
            activity.finish();
            container.setBackgroundColor(Color.parseColor("#CECECE"));
            view.removeCallbacks(longPressRunnable);
        } else {
            // This branch takes every action other than DOWN and UP, including ACTION_MOVE and
            // ACTION_CANCEL, so any finger movement also cancels the pending long press.
            container.setBackgroundColor(Color.parseColor("#CECECE"));
            view.removeCallbacks(longPressRunnable);
        }
        // Consuming every event keeps this view as the gesture's target, so the later UP or CANCEL
        // events of the same gesture still reach this method.
        return true;
    }
}
