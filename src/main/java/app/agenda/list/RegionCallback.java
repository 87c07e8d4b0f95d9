package app.agenda.list;

import app.agenda.ui.model.EventDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Finds the region whose id equals provinceId and stores its name on the holder.
 */
public class RegionCallback implements Response.Listener<JSONArray> {
    public final String provinceId;
    public final EventAdapter.EventViewHolder holder;

    public RegionCallback(EventAdapter.EventViewHolder holder, String provinceId) {
        this.holder = holder;
        this.provinceId = provinceId;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject regionObj = response.getJSONObject(i);

                // If several entries match, the last one wins; if none match, provinsi is left
                // as it was.
                if (regionObj.getString("id").equals(provinceId) && provinceId.equals(((EventDetail) this.holder.rootLayout.getTag()).provinceId))
                    this.holder.provinsi = regionObj.getString("nama");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
