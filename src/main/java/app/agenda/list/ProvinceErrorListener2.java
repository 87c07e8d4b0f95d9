package app.agenda.list;

import android.widget.Toast;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Shows a short "error" toast when a province lookup fails.
 */
public class ProvinceErrorListener2 implements a_2 {
    public final EventListAdapter2.EventHolder holder;

    public ProvinceErrorListener2(EventListAdapter2.EventHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(u error) {
        Toast.makeText(holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
