package app.agenda.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;

/**
 * Keeps the "Batal" button of the search popup in its unselected look while it is held; it
 * re-posts itself every 100 ms until the touch listener removes it.
 */
public class SearchHoldRunnable implements Runnable {
    public final ActPencarian activity;
    public final TextView textView;
    public final RelativeLayout layout;

    public SearchHoldRunnable(ActPencarian activity, TextView textView, RelativeLayout layout) {
        this.activity = activity;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The unselected look is reapplied every 100 ms while the button is held. Only
        // removeCallbacks on this layout with this instance stops it.
        ActPencarian.setItemUnselected(activity, textView, layout);
        layout.postDelayed(this, 100);
    }
}
