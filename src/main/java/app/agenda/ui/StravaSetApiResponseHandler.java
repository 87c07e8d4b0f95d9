/*
 * Handles the reply to saving Strava API settings. Both "200" and "201" show the server's message
 * in a short toast. Only "200" also marks settingsStatus as "found" and calls fetchSettings on the
 * activity. Other statuses do nothing, and bad JSON is only logged.
 */
package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActStravaSetApi;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class StravaSetApiResponseHandler implements Response.Listener<String> {
    public final ActStravaSetApi api;

    public StravaSetApiResponseHandler(ActStravaSetApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            // A reply without "message" throws here, so no toast appears even for a "200" status.
            String message = jsonResponse.getString("message");
            if (status.equals("200")) {
                Toast.makeText(api.activity, message, Toast.LENGTH_SHORT).show();
                // Set before fetchSettings runs, so anything reading settingsStatus during that
                // call sees "found".
                api.settingsStatus = "found";
                api.fetchSettings();
            } else if (status.equals("201")) {
                Toast.makeText(api.activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
