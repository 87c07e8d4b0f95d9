// Stands in for androidx.recyclerview.widget.SnapHelper: when a list stops scrolling, it centres the snap view.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * When scrolling stops, this jumps to centre the snap view with scrollBy, where the library
 * smooth-scrolls by a distance its subclass computes.
 */
public abstract class SnapHelper {
    RecyclerView recyclerView;
    private RecyclerView attached;
    private final RecyclerView.OnScrollListener snapListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && rv == attached) {
                View view = findSnapView(rv.getLayoutManager());
                if (view != null) {
                    int[] distance = distance(rv, view);
                    rv.scrollBy(distance[0], distance[1]);
                }
            }
        }
    };

    /** A null list detaches. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        attached = recyclerView;
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(snapListener);
        }
    }

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    /** How far the view's centre is from the list's centre. */
    static int[] distance(RecyclerView rv, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        rv.offsetDescendantRectToMyCoords(view, rect);
        return new int[] {rect.centerX() - rv.getWidth() / 2, rect.centerY() - rv.getHeight() / 2};
    }
}
