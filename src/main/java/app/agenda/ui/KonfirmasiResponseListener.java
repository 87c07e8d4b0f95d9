/*
 * Handles the reply to a registration confirmation sent from ActDaftarEventKonfirmasi. The
 * progress dialog is dismissed first. Status "200" shows the message and opens
 * ActDaftarEventSelesai with the event id. Status "201" shows the message and returns to ActMain.
 * In both cases the confirmation screen is then finished.
 */
package app.agenda.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;
import id.nci.agendagowes.ActDaftarEventSelesai;
import id.nci.agendagowes.ActMain;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class KonfirmasiResponseListener implements Response.Listener<String> {
    public final ActDaftarEventKonfirmasi activity;
    public final ProgressDialog progressDialog;

    public KonfirmasiResponseListener(ActDaftarEventKonfirmasi activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Dismissing before parsing means the dialog closes even when the reply is not valid
            // JSON.
            this.progressDialog.dismiss();
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            if (status.equals("200")) {
                // A missing "message" throws JSONException before any screen is started, so the
                // activity stays open.
                String message = json.getString("message");
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity.activity, ActDaftarEventSelesai.class);
                // The next screen gets the event id under the key "ID_event".
                intent.putExtra("ID_event", activity.eventId);
                activity.activity.startActivity(intent);
            } else if (status.equals("201")) {
                String message = json.getString("message");
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity.activity, ActMain.class);
                // ActMain is told which screen sent the user back, through the "dari_act" extra.
                intent.putExtra("dari_act", "ActDaftarEventKonfirmasi");
                activity.activity.startActivity(intent);
            } else {
                // any other status leaves the screen open
                return;
            }
            // This is reached only after one of the two handled statuses has started its next
            // screen.
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
