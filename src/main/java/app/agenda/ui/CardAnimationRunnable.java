/*
 * A Runnable whose run finds the cvContent card inside adapter position 0 of
 * owner.fragment.paymentList and animates its scale on both axes to 1 over 350 ms with an
 * accelerating curve.
 */
package app.agenda.ui;

import android.view.animation.AccelerateInterpolator;

import androidx.cardview.widget.CardView;

import id.nci.agendagowes.R;

/**
 * Grows the first card in the payment list back to full size.
 */
public class CardAnimationRunnable implements Runnable {
    public final EventListResponseListener owner;

    public CardAnimationRunnable(EventListResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CardView cardView = owner.fragment.paymentList.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.cvContent);
        cardView.animate().setDuration(350).scaleX(1).scaleY(1)
                .setInterpolator(new AccelerateInterpolator()).start();
    }
}
