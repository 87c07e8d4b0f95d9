/*
 * Handles the string reply to a Volley request made from ActDaftarEventEmergency. It closes the
 * progress dialog, then reads the JSON "status". On "200" it shows the server message and moves
 * the user on to ActDaftarEventKonfirmasi, carrying the event id and three status values from the
 * activity. On "201" it only shows the message, and any other status does nothing.
 */
package app.agenda.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventEmergency;
import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class EmergencyResponseListener2 implements Response.Listener<String> {
    public final ActDaftarEventEmergency activity;
    public final ProgressDialog dialog;

    public EmergencyResponseListener2(ActDaftarEventEmergency activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jObject;
        String status, message;
        try {
            // Closing the dialog before parsing means it still closes when the body is not valid
            // JSON and the catch below runs.
            dialog.dismiss();
            jObject = new JSONObject(response);
            status = jObject.getString("status");
            // Status is compared as text, so any value other than exactly "200" or "201" falls
            // through with no feedback.
            if (status.equals("200")) {
                message = jObject.getString("message");
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
                // The four extras are copied from fields of the emergency activity at the moment
                // the reply arrives.
                Intent intent = new Intent(activity.activity, ActDaftarEventKonfirmasi.class);
                intent.putExtra("ID_event", activity.id_event);
                intent.putExtra("stsKeanggotaan", activity.status_anggota);
                intent.putExtra("stsCabang", activity.status_cabang);
                intent.putExtra("stsrekening", activity.status_rekening);
                activity.activity.startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so Back
                // from the next screen does not return to it.
                activity.finish();
            } else if (status.equals("201")) {
                message = jObject.getString("message");
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed body or a missing key is only logged; because the dialog is already
            // gone, the user sees no message.
            e.printStackTrace();
        }
    }
}
