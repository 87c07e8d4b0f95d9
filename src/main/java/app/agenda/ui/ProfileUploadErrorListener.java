/*
 * Ends a failed profile upload: it dismisses the progress dialog first, then shows a fixed toast
 * through the application context, with the same text for every VolleyError.
 */
package app.agenda.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.nci.agendagowes.ActProfile;

public class ProfileUploadErrorListener implements Response.ErrorListener {
    public final ActProfile profile;
    public final ProgressDialog progressDialog;

    public ProfileUploadErrorListener(ActProfile profile, ProgressDialog progressDialog) {
        this.profile = profile;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing here keeps the progress dialog from staying open after the request has
        // failed.
        progressDialog.dismiss();
        Toast.makeText(profile.getApplicationContext(), "File gambar terlalu besar", Toast.LENGTH_SHORT).show();
    }
}
