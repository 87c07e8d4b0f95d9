/*
 * On a network error for the paid-event request, hides the fragment's agendaList and shows its
 * statusLayout. This matches what PaidEventListener does for a "201" reply or bad JSON.
 */
package app.agenda.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PaidEventErrorListener implements Response.ErrorListener
{
    public final ApprovedAgendaFragment owner;

    public PaidEventErrorListener(ApprovedAgendaFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        owner.agendaList.setVisibility(View.GONE);
        owner.statusLayout.setVisibility(View.VISIBLE);
    }
}
