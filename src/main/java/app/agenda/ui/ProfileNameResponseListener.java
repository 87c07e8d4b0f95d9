package app.agenda.ui;

import id.nci.agendagowes.ActProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scans the record array for the entry whose "id" matches this user and shows its "nama" field.
 */
public class ProfileNameResponseListener implements c.a.b.q.b_2 {
    public final String userId;

    public ProfileNameResponseListener(ActProfile profile, String userId1) {
        userId = userId1;
    }

    @Override
    public void a(Object response) {
        // Expects the response to already be a JSONArray; any other type throws
        // ClassCastException, which the JSONException catch does not handle.
        JSONArray records = (JSONArray) response;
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
