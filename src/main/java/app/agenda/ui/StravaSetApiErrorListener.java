/*
 * Volley error listener for saving Strava API settings that drops every error and stores nothing.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActStravaSetApi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class StravaSetApiErrorListener implements Response.ErrorListener {

    public StravaSetApiErrorListener(ActStravaSetApi api) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
