/*
 * Handles the server's reply to the profile step of event registration. It dismisses the progress
 * dialog, shows the server message as a toast, and on status "200" starts the emergency-contact
 * step. The event id and the three values given to the constructor are passed to that step, and
 * the profile screen is then finished.
 */
package app.agenda.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventEmergency;
import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Handles the saved profile of the registration: on "200" it opens the emergency step with the
 * event id and the membership, branch and account values the profile step collected.
 */
public class CompleteProfileResponseListener implements Response.Listener<String> {
    public final ActDaftarEventProfile activity;
    public final ProgressDialog dialog;
    public final String karyawan, branch, bank;

    public CompleteProfileResponseListener(ActDaftarEventProfile activity, ProgressDialog dialog, String karyawan, String branch, String bank) {
        this.activity = activity;
        this.dialog = dialog;
        this.karyawan = karyawan;
        this.branch = branch;
        this.bank = bank;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The dialog is dismissed before parsing, so it closes even when the reply is not
            // valid JSON.
            dialog.dismiss();
            JSONObject jObject = new JSONObject(response);
            String status = jObject.getString("status");
            // Both "status" and "message" are required; if either is missing, a JSONException
            // skips the toast and the navigation.
            String message = jObject.getString("message");
            Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            // The status is compared as a string, so only the exact text "200" moves on, and any
            // other status leaves the user on the profile form.
            if (status.equals("200")) {
                Intent intent = new Intent(activity.activity, ActDaftarEventEmergency.class);
                intent.putExtra("ID_event", activity.eventId);
                intent.putExtra("stsKeanggotaan", karyawan);
                intent.putExtra("stsCabang", branch);
                intent.putExtra("stsrekening", bank);
                activity.activity.startActivity(intent);
                // The screen is finished after the next step starts, so the back button does not
                // return to the submitted profile form.
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
