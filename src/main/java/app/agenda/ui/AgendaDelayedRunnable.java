package app.agenda.ui;

import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import id.nci.agendagowes.R;

/**
 * Scales the first card of the ActAgendaGowesmu list back to full size over 350 ms.
 */
public class AgendaDelayedRunnable implements Runnable {
    public final AgendaListListener owner;

    public AgendaDelayedRunnable(AgendaListListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Assumes card 0 exists and its view has been created.
        RelativeLayout first = owner.activity.agendaRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlContent);
        // The card ends at scale 1 after 350 ms, so it must already be shrunk for the animation to
        // show.
        first.animate().setDuration(350).scaleX(1f).scaleY(1f).setInterpolator(new AccelerateInterpolator()).start();
    }
}
