package app.agenda.ui;

import id.nci.agendagowes.ActProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Scans the record array for the entry whose "id" matches this user and shows its "nama" field.
 */
public class ProfileNameResponseListener implements Response.Listener<JSONArray> {
    public final String userId;

    public ProfileNameResponseListener(ActProfile profile, String userId1) {
        userId = userId1;
    }

    @Override
    public void onResponse(JSONArray records) {
        JSONObject tObject;
        try {
            for (int i = 0; i < records.length(); i++) {
                tObject = records.getJSONObject(i);
                String userId2 = tObject.getString("id");
                if (userId2.equals(userId)) {
                    // When several records match, the last match wins.
                    ActProfile.kotaText.setText(tObject.getString("nama"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
