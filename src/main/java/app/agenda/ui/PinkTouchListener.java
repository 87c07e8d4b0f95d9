/*
 * Touch handler that gives the pink button on the profile screen pressed feedback. A press sets
 * the translucent color and schedules the runnable after the long-press timeout. Lifting the
 * finger also dismisses the profile's popup. Release or any other action restores #da0b45 and
 * cancels the runnable if it is still pending on the view.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventProfile;

public class PinkTouchListener implements View.OnTouchListener {
    public final ActDaftarEventProfile profile;
    public final RelativeLayout layout;
    public final Runnable runnable;

    public PinkTouchListener(ActDaftarEventProfile profile, RelativeLayout layout, Runnable runnable) {
        this.profile = profile;
        this.layout = layout;
        this.runnable = runnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.setBackgroundColor(Color.parseColor("#70DA0B45"));
            // If the finger is held longer than ViewConfiguration.getLongPressTimeout(), the
            // runnable starts.
            view.postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            profile.popup.dismiss();
            layout.setBackgroundColor(Color.parseColor("#da0b45"));
            view.removeCallbacks(runnable);
        } else {
            layout.setBackgroundColor(Color.parseColor("#da0b45"));
            view.removeCallbacks(runnable);
        }
        // Consuming every event keeps the listener receiving the MOVE, UP and CANCEL actions after
        // DOWN.
        return true;
    }
}
