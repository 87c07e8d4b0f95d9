package app.agenda.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import id.nci.agendagowes.R;

/**
 * Scales the snapped card in the payment list depending on the scroll state.
 */
public class CardScrollListener extends RecyclerView.OnScrollListener {
    public final EventListResponseListener owner;
    public final SnapHelper snapHelper;
    public final RecyclerView.LayoutManager layoutManager;

    public CardScrollListener(EventListResponseListener owner, SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager) {
        this.owner = owner;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    // The snapped card returns to full size when scrolling stops and shrinks while scrolling
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The snap helper gives the view it would snap to; with none there is nothing to scale.
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) return;
        int pos = layoutManager.getPosition(centerView);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The view-holder at the snapped position is used; it must be attached, or this
            // crashes.
            CardView cardView = owner.fragment.paymentList.findViewHolderForAdapterPosition(pos)
                    .itemView.findViewById(R.id.cvContent);
            cardView.animate().setDuration(350)
                    .scaleX(1).scaleY(1)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        } else {
            CardView cardView = owner.fragment.paymentList.findViewHolderForAdapterPosition(pos)
                    .itemView.findViewById(R.id.cvContent);
            // While dragging or settling, the card shrinks to 90% of its size; it goes back to
            // 100% when scrolling stops.
            cardView.animate().setDuration(350)
                    .scaleX(0.9f).scaleY(0.9f)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        }
    }
}
