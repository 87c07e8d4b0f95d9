package app.agenda.ui;

import id.nci.agendagowes.ActProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Scans the record array for the entry whose "id" matches the city id and shows its "nama" field.
 */
public class ProfileNameResponseListener implements Response.Listener<JSONArray> {
    public final String cityId;

    /**
     * The ActProfile argument is not stored; the result is written to the static
     * ActProfile.kotaText instead.
     */
    public ProfileNameResponseListener(ActProfile profile, String cityId) {
        this.cityId = cityId;
    }

    @Override
    public void onResponse(JSONArray records) {
        JSONObject record;
        try {
            // The loop does not stop at a match, so if several records share the id the last one's
            // "nama" is shown; with no match the text is left unchanged.
            for (int i = 0; i < records.length(); i++) {
                record = records.getJSONObject(i);
                String id = record.getString("id");
                if (id.equals(cityId)) {
                    ActProfile.kotaText.setText(record.getString("nama"));
                }
            }
        } catch (JSONException e) {
            // A record without "id" or "nama" ends the scan there, with only a log entry.
            e.printStackTrace();
        }
    }
}
