/*
 * Volley listener for a JSON array of regions. It sets the detail activity's regencyName and venue
 * text from the entry whose id matches a stored id.
 */
package app.agenda.ui;

import com.android.volley.Response;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the name whose id matches targetId and shows it as "name, provinceName" in the venue
 * view.
 */
public class OrganizerNameListener implements Response.Listener<JSONArray> {
    public final ActDetailAgendaGowesmu gowesmu;
    public final String targetId;

    public OrganizerNameListener(ActDetailAgendaGowesmu gowesmu, String targetId) {
        this.gowesmu = gowesmu;
        this.targetId = targetId;
    }
    @Override
    public void onResponse(JSONArray response) {
        try {
            // Each match overwrites regencyName and the venue text, so the last matching entry
            // wins. With no match, both stay unchanged.
            for (int i = 0; i < response.length(); i++) {
                JSONObject kota = response.getJSONObject(i);
                if (kota.getString("id").equals(this.targetId)) {
                    gowesmu.regencyName = kota.getString("nama");
                    // provinceName is read as it currently stands, so it needs to be set before
                    // this response arrives.
                    gowesmu.venueView.setText(gowesmu.regencyName + ", " + gowesmu.provinceName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
