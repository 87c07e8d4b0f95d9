package app.agenda.list;

import android.widget.Toast;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Shows a short "error" toast when a region name lookup fails; the error itself is not shown.
 */
public class RegionErrorListener implements a_2 {
    public final RegionAdapter.RegionViewHolder holder;

    public RegionErrorListener(RegionAdapter.RegionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(u error) {
        Toast.makeText(holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
