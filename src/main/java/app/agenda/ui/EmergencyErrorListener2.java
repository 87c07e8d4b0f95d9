package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventEmergency;

/**
 * Error callback for the emergency-contact request; it ignores every error.
 */
public class EmergencyErrorListener2 implements c.a.b.q.a_2 {
    public EmergencyErrorListener2(ActDaftarEventEmergency activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
