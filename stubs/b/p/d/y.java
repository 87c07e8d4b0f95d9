// Stands in for androidx.recyclerview.widget.SnapHelper (obfuscated b.p.d.y): when a list stops scrolling, it centres the snap view.
package b.p.d;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class y {
    RecyclerView recyclerView;
    private RecyclerView attached;
    private final RecyclerView.OnScrollListener snapListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && rv == attached) {
                View view = y.this.a(rv.getLayoutManager());
                if (view != null) {
                    int[] distance = distance(rv, view);
                    rv.scrollBy(distance[0], distance[1]);
                }
            }
        }
    };

    /** attachToRecyclerView(RecyclerView); null detaches. */
    public void a(RecyclerView recyclerView) {
        attached = recyclerView;
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(snapListener);
        }
    }

    /** findSnapView(LayoutManager) */
    public abstract View a(RecyclerView.LayoutManager layoutManager);

    /** How far the view's centre is from the list's centre. */
    static int[] distance(RecyclerView rv, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        rv.offsetDescendantRectToMyCoords(view, rect);
        return new int[] {rect.centerX() - rv.getWidth() / 2, rect.centerY() - rv.getHeight() / 2};
    }
}
