/*
 * Volley error listener for the agenda activity that ignores every failure: the constructor keeps
 * nothing and onErrorResponse has an empty body.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActAgendaGowesmu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AgendaErrorListener2 implements Response.ErrorListener {

    public AgendaErrorListener2(ActAgendaGowesmu agendaActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
