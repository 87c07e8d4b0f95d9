package app.agenda.ui;

import id.nci.agendagowes.ActStravaSetApi;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Errors are ignored; the settings screen stays as it is.
 */
public class StravaSetApiErrorListener implements a_2 {

    public StravaSetApiErrorListener(ActStravaSetApi api) {

    }

    @Override
    public void a(u response) {
    }
}
