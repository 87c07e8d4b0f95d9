package app.agenda.ui;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Errors are ignored; the fragment is not changed.
 */
public class EventDetailErrorListener implements a_2 {
    public EventDetailErrorListener(AgendaWaitingFragment agendaWaitingFragment) {
    }

    @Override
    public void a(u response) {
    }
}
