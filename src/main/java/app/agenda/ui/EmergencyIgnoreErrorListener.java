package app.agenda.ui;

import android.app.ProgressDialog;

import id.nci.agendagowes.ActDaftarEventEmergency;

/**
 * Error callback for the emergency request; it only closes the loading dialog.
 */
public class EmergencyIgnoreErrorListener implements c.a.b.q.a_2 {
    public final ProgressDialog dialog;

    public EmergencyIgnoreErrorListener(ActDaftarEventEmergency activity, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(c.a.b.u error) {
        dialog.dismiss();
    }
}
