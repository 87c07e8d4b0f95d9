/*
 * Runnable that applies "#70DA0B45", the button color #da0b45 with an alpha byte, to the layout
 * and then posts itself on the layout again every 100 ms.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventProfile;

public class PinkHighlightRunnable implements Runnable {
    public final RelativeLayout layout;

    public PinkHighlightRunnable(ActDaftarEventProfile profile, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setBackgroundColor(Color.parseColor("#70DA0B45"));
        layout.postDelayed(this, 100);
    }
}
