package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventEmergency;

/**
 * Emergency-data errors are ignored.
 */
public class EmergencyErrorListener implements c.a.b.q.a_2 {

    public EmergencyErrorListener(ActDaftarEventEmergency activity) {
    }

    @Override
    public void a(c.a.b.u error) {

    }
}
