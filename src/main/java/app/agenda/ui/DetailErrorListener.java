/*
 * Volley error callback for ActDetailAgendaGowesmu whose constructor ignores the activity, so
 * nothing visible happens when a request fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DetailErrorListener implements Response.ErrorListener {
    public DetailErrorListener(ActDetailAgendaGowesmu activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
