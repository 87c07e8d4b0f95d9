/*
 * Volley error callback for ActDaftarEventEmergency that keeps no reference to the activity and
 * takes no action when a request fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventEmergency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmergencyErrorListener2 implements Response.ErrorListener {
    public EmergencyErrorListener2(ActDaftarEventEmergency activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
