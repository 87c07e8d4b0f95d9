package app.agenda.list;

import android.widget.Toast;

/**
 * Toasts a generic error when loading the kabupaten data fails.
 */
public class KabupatenErrorListener implements c.a.b.q.a_2 {
    public final EventAdapter.EventViewHolder holder;

    public KabupatenErrorListener(EventAdapter.EventViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(this.holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
