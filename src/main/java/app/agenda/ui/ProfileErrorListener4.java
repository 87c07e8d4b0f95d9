/*
 * Volley error listener for the profile screen. On any failure it first resets the kota section
 * through ActProfile.resetKotaSection, then shows a short fixed-text toast.
 */
package app.agenda.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.nci.agendagowes.ActProfile;

public class ProfileErrorListener4 implements Response.ErrorListener {
    public final ActProfile profile;

    public ProfileErrorListener4(ActProfile profile) {
        this.profile = profile;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        ActProfile.resetKotaSection(profile);
        Toast.makeText(profile.activity, "Pilih provinsi dulu dong :(", Toast.LENGTH_SHORT).show();
    }
}
