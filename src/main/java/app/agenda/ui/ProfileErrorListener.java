package app.agenda.ui;

import id.nci.agendagowes.ActProfile;

/**
 * Profile load errors are ignored.
 */
public class ProfileErrorListener implements c.a.b.q.a_2 {

    public ProfileErrorListener(ActProfile activity) {
    }

    @Override
    public void a(c.a.b.u error) {

    }
}
