package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActProfile;

/**
 * Shows a fixed "error" toast on any request failure without using its details.
 */
public class ProfileVolleyErrorListener implements c.a.b.q.a_2 {
    public final ActProfile profile;

    public ProfileVolleyErrorListener(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(profile.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
