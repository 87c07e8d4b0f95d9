package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActStravaGetAktifitas;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the server message for status "200" or "201". Any other status is ignored silently.
 */
public class StravaResponseListener implements c.a.b.q.b_2 {
    public final ActStravaGetAktifitas activity;

    public StravaResponseListener(ActStravaGetAktifitas activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        String response = (String) result;
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            // A missing "message" throws before the status is checked, so no toast appears even
            // for "200".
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
