package app.agenda.ui;

import id.nci.agendagowes.ActStravaGetAktifitas;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Errors of an activity upload are ignored.
 */
public class SaveActivityErrorListener implements a_2 {

    public SaveActivityErrorListener(ActStravaGetAktifitas activity) {
    }

    @Override
    public void a(u error) {
    }
}
