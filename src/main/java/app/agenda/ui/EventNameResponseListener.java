/*
 * Serves as the success callback of a request whose response is a JSON array, scanning every
 * element for kotaId.
 */
package app.agenda.ui;

import com.android.volley.Response;

import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the entry whose "id" matches kotaId and writes its "nama" into the shared city text
 * view.
 */
public class EventNameResponseListener implements Response.Listener<JSONArray> {
    public final String kotaId;

    public EventNameResponseListener(ActDaftarEventProfile activity, String kotaId) {
        this.kotaId = kotaId;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                // The match uses exact string equality, so "5" does not match "05". The loop does
                // not stop on a hit, so with duplicate ids the last match's name is shown. With no
                // match, the text view keeps its old text.
                if (id.equals(kotaId)) {
                    ActDaftarEventProfile.kotaText.setText(jsonObject.getString("nama"));
                }
            }
        } catch (JSONException e) {
            // An element missing "id" or "nama" ends the scan here; a name already written before
            // the failure stays in the text view.
            e.printStackTrace();
        }
    }
}
