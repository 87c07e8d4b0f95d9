/*
 * Scans a JSON array of regions for the entry whose "id" equals regionId and copies its "nama"
 * into an EventListAdapter2 row's holder. The write happens only while the card's tag is an
 * EventItem whose provinceId still equals regionId, so a late response for a row rebound to
 * another event is dropped. JSON errors are printed and stop the scan.
 */
package app.agenda.list;

import app.agenda.ui.model.EventItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a province name in the holder's provinsi field for the detail screen; nothing is displayed.
 */
public class ProvinceNameListener implements Response.Listener<JSONArray> {
    public final EventListAdapter2.EventHolder holder;
    public final String regionId;

    public ProvinceNameListener(EventListAdapter2.EventHolder holder, String regionId) {
        this.holder = holder;
        this.regionId = regionId;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject regionObj = jsonArray.getJSONObject(j);
                // The tag must be an EventItem; a null tag throws here.
                if (regionObj.getString("id").equals(regionId) && regionId.equals(((EventItem) holder.cardView.getTag()).provinceId)) {
                    holder.provinsi = regionObj.getString("nama");
                }
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop, so later entries go unchecked.
            e.printStackTrace();
        }
    }
}
