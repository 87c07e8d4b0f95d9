package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventEmergency;

/**
 * Error callback for the emergency request; it ignores every error.
 */
public class EmergencyIgnoreErrorListener implements c.a.b.q.a_2 {
    public EmergencyIgnoreErrorListener(ActDaftarEventEmergency activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
