package app.agenda.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a network error it hides the list and shows statusLayout, as a failed parse does.
 */
public class EventListErrorListener implements Response.ErrorListener {
    public final AgendaWaitingFragment eventList;

    public EventListErrorListener(AgendaWaitingFragment eventList) {

        this.eventList = eventList;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        eventList.agendaList.setVisibility(View.GONE);
        eventList.statusLayout.setVisibility(View.VISIBLE);
    }
}
