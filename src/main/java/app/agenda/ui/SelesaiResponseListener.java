/*
 * On a status "200" response, stores "id_users" in the activity's userId and then runs
 * ActDaftarEventSelesai.checkTransaction. Other statuses and malformed JSON leave userId unchanged
 * and skip the check.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventSelesai;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class SelesaiResponseListener implements Response.Listener<String> {
    public final ActDaftarEventSelesai activity;

    public SelesaiResponseListener(ActDaftarEventSelesai activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonResponse) {
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            String status = jsonObj.getString("status");

            if (status.equals("200")){
                // userId is set before the call, so checkTransaction already sees the new value on
                // the activity it receives.
                activity.userId = jsonObj.getString("id_users");
                ActDaftarEventSelesai.checkTransaction(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
