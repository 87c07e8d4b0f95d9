/*
 * On any Volley error for the agenda list, hides the fragment's agendaList and shows its
 * statusLayout. This is the same swap the response handler makes on a "201" status or bad JSON.
 */
package app.agenda.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EventListErrorListener implements Response.ErrorListener {
    public final AgendaWaitingFragment fragment;

    public EventListErrorListener(AgendaWaitingFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.agendaList.setVisibility(View.GONE);
        fragment.statusLayout.setVisibility(View.VISIBLE);
    }
}
