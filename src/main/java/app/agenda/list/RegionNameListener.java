/*
 * Receives the region array for one RegionAdapter row and finds the entry whose "id" equals the
 * city id. It stores that entry's "nama" on the holder and shows it, with "KABUPATEN" shortened to
 * "KAB.". JSON errors are printed and end the scan.
 */
package app.agenda.list;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionNameListener implements Response.Listener<JSONArray> {
    public final RegionAdapter.RegionViewHolder holder;
    public final String regionId;

    public RegionNameListener(RegionAdapter.RegionViewHolder holder, String regionId) {
        this.holder = holder;
        this.regionId = regionId;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject regionObj = jsonArray.getJSONObject(j);
                if (regionObj.getString("id").equals(regionId)) {
                    String region = regionObj.getString("nama");
                    // For example, "KABUPATEN X" becomes "KAB. X". This shortened form is also
                    // what a later rebind copies into kotaNamaFilter.
                    holder.regionName = region.replace("KABUPATEN", "KAB.");
                    holder.nameView.setText(holder.regionName);
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop early.
            e.printStackTrace();
        }
    }
}
