/*
 * Volley response handler that finds a region by id in a JSON array and shows its "nama" as the
 * city of an EventListAdapter2 row. Besides matching the id, it checks that the card's tag is an
 * EventItem whose cityId still equals regionId. That way a response for a row since rebound to
 * another event is not written into it. A JSONException ends the scan and is only printed.
 */
package app.agenda.list;

import app.agenda.ui.model.EventItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityNameListener implements Response.Listener<JSONArray> {
    public final EventListAdapter2.EventHolder holder;
    public final String regionId;

    public CityNameListener(EventListAdapter2.EventHolder holder, String regionId) {
        this.holder = holder;
        this.regionId = regionId;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject regionObj = jsonArray.getJSONObject(j);
                // The first condition picks the entry; the second confirms the holder still shows
                // an event in that city. A null tag throws here.
                if (regionObj.getString("id").equals(regionId) && regionId.equals(((EventItem) holder.cardView.getTag()).cityId)) {
                    // The full name is kept for EventRegistrationClickListener, which passes it on
                    // as the "kota" extra.
                    holder.kabupaten = regionObj.getString("nama");
                    // Only the displayed text is shortened, e.g. "KABUPATEN X" becomes "KAB. X";
                    // kabupaten keeps the full name.
                    holder.cityText.setText(holder.kabupaten.replace("KABUPATEN", "KAB."));
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the scan, so later entries are not checked.
            e.printStackTrace();
        }
    }
}
