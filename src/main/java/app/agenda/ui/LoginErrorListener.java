/*
 * Volley error listener for login that ignores every failure and keeps no reference to the
 * activity.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActLogin;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {

    public LoginErrorListener(ActLogin login) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
