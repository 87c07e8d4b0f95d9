/*
 * Error callback for ActProfile requests that stores no activity and does nothing when a request
 * fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileErrorListener implements Response.ErrorListener {

    public ProfileErrorListener(ActProfile activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
