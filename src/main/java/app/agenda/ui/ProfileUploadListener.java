/*
 * Handles the raw NetworkResponse of a profile upload. It closes the progress dialog, decodes the
 * body as JSON, and toasts the server's message when status is "200" or "201". Any other status
 * only closes the dialog.
 */
package app.agenda.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import id.nci.agendagowes.ActProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileUploadListener implements Response.Listener<NetworkResponse> {
    public final ActProfile profile;
    public final ProgressDialog dialog;

    public ProfileUploadListener(ActProfile profile, ProgressDialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }
    @Override
    public void onResponse(NetworkResponse response) {
        try {
            // The dialog is closed first on the normal path and again in the JSONException path,
            // so it does not stay open whether or not the body parses.
            dialog.dismiss();
            // new String(byte[]) decodes the body with the platform default charset.
            String json = new String(response.data);
            JSONObject result = new JSONObject(json);
            String status = result.getString("status");
            if (status.equals("200")) {
                String success = result.getString("message");
                Toast.makeText(profile.activity, success, Toast.LENGTH_SHORT).show();
            } else if (status.equals("201")) {
                String error = result.getString("message");
                Toast.makeText(profile.activity, error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            dialog.dismiss();
            e.printStackTrace();
            // The exception message is appended straight after the fixed text, with no separator.
            Toast.makeText(profile.activity, "File gambar terlalu besar" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
