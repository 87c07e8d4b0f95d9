/*
 * Answers a failed province request by showing a short "error" toast in the context of the adapter
 * that owns the holder.
 */
package app.agenda.list;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvinceErrorListener implements Response.ErrorListener {
    public final EventAdapter.EventViewHolder holder;

    public ProvinceErrorListener(EventAdapter.EventViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The holder's views are left as they are, so the row keeps whatever it showed before the
        // request.
        Toast.makeText(this.holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
