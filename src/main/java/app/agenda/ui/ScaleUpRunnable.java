/*
 * Animates the rlContent view of the first card in host.owner.agendaList back to full scale over
 * 350 ms with an accelerating curve, the same target as the idle state in ScaleOnScrollListener.
 */
package app.agenda.ui;

import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import id.nci.agendagowes.R;

public class ScaleUpRunnable implements Runnable {
    public final PaidEventListener host;

    public ScaleUpRunnable(PaidEventListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Assumes card 0 exists and its view has been created.
        RelativeLayout first = host.owner.agendaList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlContent);
        first.animate().setDuration(350L).scaleX(1f).scaleY(1f).setInterpolator(new AccelerateInterpolator()).start();
    }
}
