/*
 * Closes the emergency screen's poster popup when the attached view is clicked; popupPoster must
 * already be set on the activity when the click arrives.
 */
package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActDaftarEventEmergency;

public class EmergencyDismissListener implements View.OnClickListener {
    public final ActDaftarEventEmergency emergency;

    public EmergencyDismissListener(ActDaftarEventEmergency emergency) {
        this.emergency = emergency;
    }

    @Override
    public void onClick(View v) {
        emergency.popupPoster.dismiss();
    }
}
