package app.agenda.ui;

import id.nci.agendagowes.ActProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the province whose "id" matches the stored one and shows its "nama".
 */
public class ProvinceResponseListener implements c.a.b.q.b_2 {
    public final String provinceId;

    public ProvinceResponseListener(ActProfile activity, String provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public void a(Object response) {
        int i;
        JSONArray jArray;
        JSONObject jObj;

        // The response must be a JSONArray, or the cast throws ClassCastException.
        jArray = (JSONArray) response;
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
