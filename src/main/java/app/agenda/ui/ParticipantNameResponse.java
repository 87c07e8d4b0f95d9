package app.agenda.ui;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Looks up the name whose id matches provinceId and stores it on the activity.
 */
public class ParticipantNameResponse implements Response.Listener<JSONArray> {
    public final String provinceId;
    public final ActDetailAgendaGowesmu detailActivity;

    public ParticipantNameResponse(ActDetailAgendaGowesmu detailActivity, String provinceId) {
        this.detailActivity = detailActivity;
        this.provinceId = provinceId;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        try {
            for (int i =0;i < jsonArray.length(); i++) {
                JSONObject jsonResponse = jsonArray.getJSONObject(i);

                String id = jsonResponse.getString("id");
                // The loop does not stop at a match. If ids repeat, the last match wins. If
                // nothing matches, the placeholder is left unchanged.
                if (id.equals(provinceId)){
                    detailActivity.provinceName = jsonResponse.getString("nama");
                    // The regency reply may come first; then the venue is written again here.
                    if (detailActivity.regencyName != null) detailActivity.venueView.setText(detailActivity.regencyName + ", " + detailActivity.provinceName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
