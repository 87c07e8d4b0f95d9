/*
 * Routes ActDetailAgendaGowesmu after a request whose records carry Strava client fields and
 * tokens, chosen by the response's "status" string. On "200" it copies each record's member id,
 * client fields and tokens into intent extras, opens ActStravaGetAktifitas with the event id and
 * finishes the screen. On "202" it opens ActStravaSetApi with the Google id, the event id and a
 * screen name, then finishes. On "201" it only shows a toast, and a JSON error or any other status
 * leaves the screen as it is.
 */
package app.agenda.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import id.nci.agendagowes.ActDetailAgendaGowesmu;
import id.nci.agendagowes.ActStravaGetAktifitas;
import id.nci.agendagowes.ActStravaSetApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StravaAuthResponseListener implements Response.Listener<String> {
    public final ActDetailAgendaGowesmu activity;

    public StravaAuthResponseListener(ActDetailAgendaGowesmu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            if (status.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // jsonObject is reused for the current record, since the response root is no
                    // longer needed once "records" has been read.
                    jsonObject = jsonArray.getJSONObject(i);
                    String id_member = jsonObject.getString("id_member");
                    String client_id = jsonObject.getString("client_id");
                    String client_secret = jsonObject.getString("client_secret");
                    String client_name = jsonObject.getString("client_name");
                    String client_foto = jsonObject.getString("client_foto");
                    String access_token = jsonObject.getString("access_token");
                    // All seven keys are required; a missing one throws before the intent is
                    // built, so no screen opens.
                    String refresh_token = jsonObject.getString("refresh_token");

                    Intent intent = new Intent(activity.activity, ActStravaGetAktifitas.class);
                    intent.putExtra("ID_event", activity.eventId);
                    intent.putExtra("id_member", id_member);
                    intent.putExtra("client_id", client_id);
                    intent.putExtra("client_secret", client_secret);
                    intent.putExtra("client_name", client_name);
                    intent.putExtra("client_foto", client_foto);
                    intent.putExtra("access_token", access_token);
                    intent.putExtra("refresh_token", refresh_token);
                    activity.activity.startActivity(intent);
                    activity.finish();
                }
            } else if (status.equals("201")) {
                Toast.makeText(activity.activity, "id google salah", Toast.LENGTH_SHORT).show();
            } else if (status.equals("202")) {
                Intent setApi = new Intent(activity.activity, ActStravaSetApi.class);
                setApi.putExtra("id_google", activity.googleId);
                // The extra "act" names ActStravaGetAktifitas, and "ID_event" uses the same key
                // spelling as the 200 path.
                setApi.putExtra("act", "ActStravaGetAktifitas");
                setApi.putExtra("ID_event", activity.eventId);
                activity.activity.startActivity(setApi);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
