package app.agenda.ui;

import android.view.View;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * On a network error it hides the list and shows statusLayout, as a failed parse does.
 */
public class EventListErrorListener implements a_2 {
    public final AgendaWaitingFragment eventList;

    public EventListErrorListener(AgendaWaitingFragment eventList) {

        this.eventList = eventList;
    }

    @Override
    public void a(u response) {
        eventList.agendaList.setVisibility(View.GONE);
        eventList.statusLayout.setVisibility(View.VISIBLE);
    }
}
