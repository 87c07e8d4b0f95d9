package app.agenda.ui;

/**
 * Ignores request errors from the approved agenda list.
 */
public class SilentErrorListener implements c.a.b.q.a_2 {
    @Override
    public void a(c.a.b.u error) {
    }

    public SilentErrorListener(ApprovedAgendaFragment fragment) {
    }
}
