// Stands in for androidx.recyclerview.widget.PagerSnapHelper (obfuscated b.p.d.p): snaps to the item nearest the centre.
package b.p.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class p extends y {
    @Override
    public View a(RecyclerView.LayoutManager layoutManager) {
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
