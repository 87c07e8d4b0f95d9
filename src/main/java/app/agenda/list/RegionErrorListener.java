/*
 * Shows a short "error" toast when the name request for a RegionAdapter row fails, using the
 * adapter context reached through the holder; the row's label is not set.
 */
package app.agenda.list;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RegionErrorListener implements Response.ErrorListener {
    public final RegionAdapter.RegionViewHolder holder;

    public RegionErrorListener(RegionAdapter.RegionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(holder.adapter.context, "error", Toast.LENGTH_SHORT).show();
    }
}
