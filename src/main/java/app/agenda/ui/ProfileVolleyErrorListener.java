/*
 * For any Volley failure it shows a short "error" toast on the ActProfile activity, without using
 * the error's contents.
 */
package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileVolleyErrorListener implements Response.ErrorListener {
    public final ActProfile profile;

    public ProfileVolleyErrorListener(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(profile.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
