package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventSelesai;

/**
 * Error callback for the event-done request; it ignores every error.
 */
public class EventDoneErrorListener implements c.a.b.q.a_2 {
    public EventDoneErrorListener(ActDaftarEventSelesai activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
