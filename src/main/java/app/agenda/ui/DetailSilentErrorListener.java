package app.agenda.ui;

import id.nci.agendagowes.ActDetailEvent;

/**
 * Ignores request errors for the detail screen, so a failed call shows nothing.
 */
public class DetailSilentErrorListener implements c.a.b.q.a_2 {
    @Override
    public void a(c.a.b.u error) {
    }

    public DetailSilentErrorListener(ActDetailEvent activity) {
    }
}
