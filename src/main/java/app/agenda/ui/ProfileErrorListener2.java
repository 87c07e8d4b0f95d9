/*
 * On any Volley failure it shows a short toast reading "error" in ActProfile's activity; the error
 * object is neither shown nor logged.
 */
package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileErrorListener2 implements Response.ErrorListener {
    public final ActProfile profile;

    public ProfileErrorListener2(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(profile.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
