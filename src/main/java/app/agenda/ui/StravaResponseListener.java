/*
 * Shows the server message for a Strava activity reply whose status is "200" or "201"; any other
 * status shows nothing.
 */
package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActStravaGetAktifitas;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class StravaResponseListener implements Response.Listener<String> {
    public final ActStravaGetAktifitas activity;

    public StravaResponseListener(ActStravaGetAktifitas activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            // "message" is read before the status is checked, so a reply without it throws
            // JSONException and shows nothing, whatever its status.
            String message = json.getString("message");
            if (status.equals("200")) {
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            } else if (status.equals("201")) {
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
