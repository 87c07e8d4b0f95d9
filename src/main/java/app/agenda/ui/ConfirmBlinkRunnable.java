package app.agenda.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

/**
 * Keeps the "Ya" button of the exit popup on ActDaftarEventKonfirmasi painted in the pressed grey;
 * once posted it re-posts itself every 100 ms, so only removeCallbacks stops it.
 */
public class ConfirmBlinkRunnable implements Runnable {
    public final RelativeLayout layout;

    /**
     * The activity argument is not kept.
     */
    public ConfirmBlinkRunnable(ActDaftarEventKonfirmasi activity, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setBackgroundColor(Color.parseColor("#DFDFDF"));
        // The loop is posted on this layout. Only removeCallbacks on this layout with this same
        // instance stops it.
        layout.postDelayed(this, 100);
    }
}
