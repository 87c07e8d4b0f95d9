/*
 * Answers a failed kabupaten request by showing a short "error" toast in the context of the
 * adapter that owns the holder.
 */
package app.agenda.list;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class KabupatenErrorListener implements Response.ErrorListener {
    /**
     * Only the holder's adapter context is used; the holder's views stay as they were.
     */
    public final EventAdapter.EventViewHolder holder;

    public KabupatenErrorListener(EventAdapter.EventViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
