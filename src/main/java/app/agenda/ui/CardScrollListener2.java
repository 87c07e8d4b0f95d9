/*
 * Scales the snapped card of the owner fragment's eventList as scrolling starts and stops. It
 * finds that card through the fragment's snapHelper and this layout manager.
 */
package app.agenda.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import id.nci.agendagowes.R;

public class CardScrollListener2 extends RecyclerView.OnScrollListener
{
    public final EventListResponseListener2 owner;
    public final RecyclerView.LayoutManager layoutManager;

    public CardScrollListener2(EventListResponseListener2 owner, RecyclerView.LayoutManager layoutManager)
    {
        super();
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        // The current centered card
        View snapView = owner.fragment.snapHelper.findSnapView(layoutManager);
        // An empty list has no centred card, and then there is nothing to scale.
        if (snapView == null) return;
        // The snapped view's adapter position selects its view holder. That holder's rlMain child
        // is the view that gets scaled.
        int position = layoutManager.getPosition(snapView);
        ViewPropertyAnimator animator = owner.fragment.eventList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlMain)
                .animate()
                .setDuration(350);
        // Any state other than idle, that is dragging or settling, shrinks the card to 0.9.
        // Returning to idle animates it back to 1 over 350 ms.
        animator.scaleX(newState == RecyclerView.SCROLL_STATE_IDLE ? 1f : 0.9f)
                .scaleY(newState == RecyclerView.SCROLL_STATE_IDLE ? 1f : 0.9f)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    /**
     * Only state changes drive the scaling; per-pixel scroll offsets are ignored.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
}
