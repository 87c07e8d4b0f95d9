package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventProfile;

/**
 * Error callback for the profile request; it ignores every error.
 */
public class ProfileIgnoreErrorListener implements c.a.b.q.a_2 {
    public ProfileIgnoreErrorListener(ActDaftarEventProfile activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
