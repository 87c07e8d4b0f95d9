/*
 * Receives the kabupaten list for one event row and, when an entry's id matches the row's city id,
 * shows that entry's name in the row. The match also requires that the holder is still tagged with
 * an event whose city equals the id, so a reply for an earlier binding leaves the row alone.
 */
package app.agenda.list;

import app.agenda.ui.model.EventDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class KabupatenResponseListener implements Response.Listener<JSONArray> {
    public final EventAdapter.EventViewHolder holder;
    public final String targetId;

    public KabupatenResponseListener(EventAdapter.EventViewHolder holder, String targetId) {
        this.holder = holder;
        this.targetId = targetId;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject regionObj = response.getJSONObject(i);
                // getTag must hold an EventDetail, which EventAdapter.onBindViewHolder sets before
                // it sends the request. The tag is read on every entry, so a rebind during the
                // loop is noticed.
                if (regionObj.getString("id").equals(this.targetId) && this.targetId.equals(((EventDetail) this.holder.rootLayout.getTag()).city)) {
                    this.holder.kabupaten = regionObj.getString("nama");
                    // For example, "KABUPATEN BOGOR" is shown as "KAB. BOGOR"; kabupaten keeps the
                    // full name.
                    this.holder.cityText.setText(this.holder.kabupaten.replace("KABUPATEN", "KAB."));
                }
            }
        } catch (JSONException e) {
            // An entry without "id" or "nama" stops the loop here; matches made before it stay
            // applied.
            e.printStackTrace();
        }
    }
}
