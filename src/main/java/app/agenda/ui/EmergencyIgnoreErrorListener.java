package app.agenda.ui;

import android.app.ProgressDialog;

import id.nci.agendagowes.ActDaftarEventEmergency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the emergency request; it only closes the loading dialog.
 */
public class EmergencyIgnoreErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;

    public EmergencyIgnoreErrorListener(ActDaftarEventEmergency activity, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }
}
