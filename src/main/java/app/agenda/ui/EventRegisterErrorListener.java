package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventProfile;

/**
 * Error callback for event registration. It does nothing.
 */
public class EventRegisterErrorListener implements c.a.b.q.a_2 {
    public EventRegisterErrorListener(ActDaftarEventProfile activity) {
    }

    @Override
    public void a(c.a.b.u error) { }
}
