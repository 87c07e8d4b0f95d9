package app.agenda.ui;

import id.nci.agendagowes.ActAgendaGowesmu;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Errors are ignored; notifText keeps whatever it showed before.
 */
public class AgendaErrorListener2 implements a_2 {

    public AgendaErrorListener2(ActAgendaGowesmu agendaActivity) {
    }

    @Override
    public void a(u response) {
    }
}
