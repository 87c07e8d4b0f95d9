/*
 * Searches a JSON province array for the entry whose id equals the stored id. It writes that
 * entry's name into ActDaftarEventProfile's static provinsiText.
 */
package app.agenda.ui;

import com.android.volley.Response;

import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceNameListener implements Response.Listener<JSONArray> {
    public final String provinceId;

    /**
     * The profile argument is not kept, because the target view is reached statically.
     */
    public ProvinceNameListener(ActDaftarEventProfile profile, String provinceId) {
        this.provinceId = provinceId;
    }
    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int j = 0; j < response.length(); j++) {
                JSONObject provinsi = response.getJSONObject(j);
                // With several matches, the last name written remains; with none, the text is left
                // unchanged.
                if (provinsi.getString("id").equals(this.provinceId)) {
                    ActDaftarEventProfile.provinsiText.setText(provinsi.getString("nama"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
