package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActProfile;

/**
 * Error callback for the profile screen; it shows a fixed "error" toast for any failure without
 * using its details.
 */
public class ProfileErrorListener2 implements c.a.b.q.a_2 {
    public final ActProfile profile;

    public ProfileErrorListener2(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void a(c.a.b.u error) {
        Toast.makeText(profile.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
