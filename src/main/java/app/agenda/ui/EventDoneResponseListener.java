/*
 * Reacts to a string reply for ActDaftarEventSelesai by reading the JSON "status". "200" does
 * nothing and "201" shows the server message. "404" shows the message, opens ActMain and finishes
 * the current screen.
 */
package app.agenda.ui;

import android.content.Intent;
import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventSelesai;
import id.nci.agendagowes.ActMain;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class EventDoneResponseListener implements Response.Listener<String> {
    public final ActDaftarEventSelesai activity;

    public EventDoneResponseListener(ActDaftarEventSelesai activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jObject;
        String status, message;
        try {
            jObject = new JSONObject(response);
            status = jObject.getString("status");
            if (status.equals("200")) {

            } else if (status.equals("201")) {
                message = jObject.getString("message");
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            } else if (status.equals("404")) {
                message = jObject.getString("message");
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity.activity, ActMain.class);
                intent.putExtra("dari_act", "ActPembayaran");
                activity.activity.startActivity(intent);
                // Finishing after starting ActMain keeps this screen off the back stack.
                activity.finish();
            }
        } catch (JSONException e) {
            // Parse failures are only logged, and the screen stays as it was.
            e.printStackTrace();
        }
    }
}
