package app.agenda.ui;

import android.view.View;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * When the header event request fails, the header list is hidden and the empty state is shown, as
 * for a "202" reply.
 */
public class EventLimitErrorListener implements a_2 {
    public final HomeFragment fragment;

    public EventLimitErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        fragment.eventList.setVisibility(View.GONE);
        fragment.statusLayout.setVisibility(View.VISIBLE);
    }
}
