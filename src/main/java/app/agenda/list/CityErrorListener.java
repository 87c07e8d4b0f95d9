package app.agenda.list;

import android.widget.Toast;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Shows a short "error" toast when a city lookup fails.
 */
public class CityErrorListener implements a_2 {
    public final EventListAdapter2.EventHolder holder;

    public CityErrorListener(EventListAdapter2.EventHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(u error) {
        Toast.makeText(holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
