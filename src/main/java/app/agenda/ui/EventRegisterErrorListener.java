/*
 * Volley error callback for an ActDaftarEventProfile request; it keeps no reference, and a failed
 * request changes nothing.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EventRegisterErrorListener implements Response.ErrorListener {
    public EventRegisterErrorListener(ActDaftarEventProfile activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) { }
}
