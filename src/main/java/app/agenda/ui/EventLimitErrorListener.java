package app.agenda.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * When the header event request fails, the header list is hidden and the empty state is shown, as
 * for a "202" reply.
 */
public class EventLimitErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public EventLimitErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure kind, timeouts included, ends in the same empty state. No retry is made
        // here.
        fragment.eventList.setVisibility(View.GONE);
        fragment.statusLayout.setVisibility(View.VISIBLE);
    }
}
