// Stands in for androidx.recyclerview.widget.PagerSnapHelper: snaps to the item nearest the centre.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Ignores its layoutManager argument, unlike AndroidX, which searches that manager's children.
 */
public class PagerSnapHelper extends SnapHelper {
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snap = null;
        int best = Integer.MAX_VALUE;
        RecyclerView.ViewHolder holder;
        for (int i = 0; (holder = recyclerView.findViewHolderForAdapterPosition(i)) != null; i++) {
            int[] distance = distance(recyclerView, holder.itemView);
            if (Math.abs(distance[0]) + Math.abs(distance[1]) < best) {
                best = Math.abs(distance[0]) + Math.abs(distance[1]);
                snap = holder.itemView;
            }
        }
        return snap;
    }
}
