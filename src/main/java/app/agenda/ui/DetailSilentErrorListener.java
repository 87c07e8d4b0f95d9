/*
 * Ignores every error from a request made for ActDetailEvent.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDetailEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DetailSilentErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }

    /**
     * The activity argument is accepted but not kept.
     */
    public DetailSilentErrorListener(ActDetailEvent activity) {
    }
}
