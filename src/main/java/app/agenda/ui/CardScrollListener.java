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
    public final EventListResponseListener adapter;
    public final SnapHelper snapHelper;
    public final RecyclerView.LayoutManager layoutManager;

    public CardScrollListener(EventListResponseListener adapter, SnapHelper snapHelper, RecyclerView.LayoutManager linearLayoutManager) {
        this.adapter = adapter;
        this.snapHelper = snapHelper;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i1) {

    }

    // The snapped card returns to full size when scrolling stops and shrinks while scrolling
    @Override
    public void onScrollStateChanged(RecyclerView v, int newstate) {
        // The snap helper gives the view it would snap to; with none there is nothing to scale.
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) return;
        int pos = layoutManager.getPosition(centerView);
        if (newstate == RecyclerView.SCROLL_STATE_IDLE) {
            // The view-holder at the snapped position is used; it must be attached, or this
            // crashes.
            CardView cardView = adapter.fragment.paymentList.findViewHolderForAdapterPosition(pos)
                    .itemView.findViewById(R.id.cvContent);
            cardView.animate().setDuration(350)
                    .scaleX(1).scaleY(1)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        } else {
            CardView cardView = adapter.fragment.paymentList.findViewHolderForAdapterPosition(pos)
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
