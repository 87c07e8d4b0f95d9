/*
 * Volley error callback for the ActDetailAgendaGowesmu detail request; it keeps no reference, and
 * a failed request leaves the screen unchanged.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DetailAgendaErrorListener implements Response.ErrorListener {
    public DetailAgendaErrorListener(ActDetailAgendaGowesmu activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) { }
}
