/*
 * On a Volley error for an event row's lookup, shows a short "error" toast in the adapter's
 * context, reached through the holder; nothing on the row changes.
 */
package app.agenda.list;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvinceErrorListener2 implements Response.ErrorListener {
    public final EventListAdapter2.EventHolder holder;

    public ProvinceErrorListener2(EventListAdapter2.EventHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
