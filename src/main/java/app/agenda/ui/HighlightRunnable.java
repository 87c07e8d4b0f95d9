/*
 * Self-reposting task that paints the container #DFDFDF, the same grey EmergencyTouchListener
 * applies on touch-down, and schedules itself again on the container.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventEmergency;

public class HighlightRunnable implements Runnable {
    public final RelativeLayout container;

    /**
     * The activity argument is not kept.
     */
    public HighlightRunnable(ActDaftarEventEmergency activity, RelativeLayout container) {
        this.container = container;
    }
    @Override
    public void run() {
        this.container.setBackgroundColor(Color.parseColor("#DFDFDF"));
        // Re-applies the colour every 100 ms until the callbacks are removed
        this.container.postDelayed(this, 100);
    }
}
