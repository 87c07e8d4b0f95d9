package app.agenda.ui;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

/**
 * Error callback for the detail request. It does nothing.
 */
public class DetailAgendaErrorListener implements c.a.b.q.a_2 {
    public DetailAgendaErrorListener(ActDetailAgendaGowesmu activity) {
    }

    @Override
    public void a(c.a.b.u error) { }
}
