package app.agenda.list;

import app.agenda.ui.model.EventDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Finds the region whose id equals eventId and stores its name on the holder.
 */
public class RegionCallback implements Response.Listener<JSONArray> {
    public final String eventId;
    public final EventAdapter.EventViewHolder holder;

    public RegionCallback(EventAdapter.EventViewHolder holder, String eventId) {
        this.holder = holder;
        this.eventId = eventId;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject regionObj = response.getJSONObject(i);

                // If several entries match, the last one wins; if none match, pendingKota is left
                // as it was.
                if (regionObj.getString("id").equals(eventId) && eventId.equals(((EventDetail) this.holder.rootLayout.getTag()).provinceId))
                    this.holder.pendingKota = regionObj.getString("nama");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
