/*
 * Runnable that sets the row layout to the pressed color and then posts itself on that layout
 * again after 100 ms. Once started, it repeats until its callbacks are removed from the layout.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventProfile;

public class GreyHighlightRunnable implements Runnable {
    public final RelativeLayout layout;

    public GreyHighlightRunnable(ActDaftarEventProfile profile, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setBackgroundColor(Color.parseColor("#DFDFDF"));
        layout.postDelayed(this, 100);
    }
}
