/*
 * Self-reposting task that paints the container with an eight-digit colour, which parseColor reads
 * as alpha followed by RGB, so the fill is partly transparent. It then schedules itself again on
 * the container.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventEmergency;

public class PulseRunnable implements Runnable {
    public final RelativeLayout container;
    /**
     * The activity argument is not kept.
     */
    public PulseRunnable(ActDaftarEventEmergency activity, RelativeLayout container) {
        this.container = container;
    }
    @Override
    public void run() {
        this.container.setBackgroundColor(Color.parseColor("#70DA0B45"));
        // Re-applies the colour every 100 ms until the callbacks are removed
        this.container.postDelayed(this, 100);
    }
}
