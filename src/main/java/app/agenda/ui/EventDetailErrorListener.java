/*
 * Volley error listener for the event-detail request that ignores every failure; the fragment
 * passed in is not kept.
 */
package app.agenda.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EventDetailErrorListener implements Response.ErrorListener {
    public EventDetailErrorListener(AgendaWaitingFragment agendaWaitingFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
