/*
 * Volley error callback for ActDaftarEventProfile whose constructor and error handler both do
 * nothing, so failed requests pass without feedback.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileIgnoreErrorListener implements Response.ErrorListener {
    public ProfileIgnoreErrorListener(ActDaftarEventProfile activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
