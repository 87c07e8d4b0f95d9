package app.agenda.ui;

import com.android.volley.Response;

import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the entry whose "id" matches the event id and writes its "nama" into the shared city text
 * view.
 */
public class EventNameResponseListener implements Response.Listener<JSONArray> {
    public final String eventId;

    public EventNameResponseListener(ActDaftarEventProfile activity, String eventId) {
        this.eventId = eventId;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                // Every match is written, so with duplicate ids the last match wins.
                if (id.equals(eventId)) {
                    ActDaftarEventProfile.kotaText.setText(jsonObject.getString("nama"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
