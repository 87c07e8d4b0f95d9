/*
 * Scales the card that the snap helper centres in the host's agenda list. While the list scrolls,
 * the card shrinks to 90 percent. Once the scroll state becomes idle, it grows back to full size.
 * Each change runs over 350 ms with an accelerating curve and is triggered only by scroll-state
 * changes.
 */
package app.agenda.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import id.nci.agendagowes.R;

public class ScaleOnScrollListener extends RecyclerView.OnScrollListener {
    public final PaidEventListener host;
    public final SnapHelper snapHelper;
    public final RecyclerView.LayoutManager layoutManager;

    public ScaleOnScrollListener(PaidEventListener host, SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager) {
        this.host = host;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        View centerView = snapHelper.findSnapView(layoutManager);
        // With no centred card there is nothing to scale.
        if (centerView == null) return;
        // pos is the adapter position of the centred view, used to find its view holder in
        // host.owner.agendaList.
        int pos = layoutManager.getPosition(centerView);

        RelativeLayout content = host.owner.agendaList.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.rlContent);
        ViewPropertyAnimator animator = content.animate()
                .setDuration(350L);
        // Dragging and settling both count as not idle, so the card stays at 0.9 scale until the
        // list comes to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            animator = animator.scaleX(1f).scaleY(1f);
            animator.setInterpolator(new AccelerateInterpolator()).start();
        } else {
            animator = animator.scaleX(.9f).scaleY(.9f);
            animator.setInterpolator(new AccelerateInterpolator()).start();
        }
    }
}
