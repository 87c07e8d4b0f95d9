/*
 * Error callback for ActDaftarEventEmergency requests that stores no activity and does nothing
 * when a request fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventEmergency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmergencyErrorListener implements Response.ErrorListener {

    public EmergencyErrorListener(ActDaftarEventEmergency activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
