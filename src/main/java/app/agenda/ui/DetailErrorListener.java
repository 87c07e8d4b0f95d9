package app.agenda.ui;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

/**
 * Error callback for the detail request; it ignores every error.
 */
public class DetailErrorListener implements c.a.b.q.a_2 {
    public DetailErrorListener(ActDetailAgendaGowesmu activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
