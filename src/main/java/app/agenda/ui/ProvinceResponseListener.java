/*
 * Receives a JSON array of provinces and writes the "nama" of the entry whose "id" equals
 * provinceId into the static ActProfile.provinsiText; the activity argument is not stored. If
 * nothing matches, the text stays unchanged, and if several entries match, the last one wins.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ProvinceResponseListener implements Response.Listener<JSONArray> {
    public final String provinceId;

    public ProvinceResponseListener(ActProfile activity, String provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public void onResponse(JSONArray jArray) {
        int i;
        JSONObject jObj;

        try {
            for (i = 0; i < jArray.length(); i++) {
                jObj = jArray.getJSONObject(i);
                if (jObj.getString("id").equals(provinceId)) {
                    ActProfile.provinsiText.setText(jObj.getString("nama"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
