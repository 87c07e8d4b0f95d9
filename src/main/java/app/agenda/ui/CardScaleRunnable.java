/*
 * Animates the rlMain view of the first card in the owner fragment's eventList back to full scale,
 * over 350 ms on an accelerating curve.
 */
package app.agenda.ui;

import android.view.animation.AccelerateInterpolator;

import id.nci.agendagowes.R;

public class CardScaleRunnable implements Runnable
{
    public final EventListResponseListener2 owner;

    @Override
    public void run()
    {
        // Only adapter position 0 is addressed here, whichever card is currently snapped.
        owner.fragment.eventList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlMain)
                .animate()
                .setDuration(350)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    public CardScaleRunnable(EventListResponseListener2 owner)
    {
        this.owner = owner;
    }
}
