package app.agenda.ui;

import id.nci.agendagowes.ActLogin;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Request failures during login are ignored; the screen stays as it is.
 */
public class LoginErrorListener implements a_2 {

    public LoginErrorListener(ActLogin login) {

    }

    @Override
    public void a(u response) {
    }
}
