package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventSelesai;

/**
 * Errors on the completion request are ignored.
 */
public class SelesaiErrorListener implements c.a.b.q.a_2 {

    public SelesaiErrorListener(ActDaftarEventSelesai activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
