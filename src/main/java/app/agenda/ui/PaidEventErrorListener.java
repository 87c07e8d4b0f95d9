package app.agenda.ui;

import android.view.View;

/**
 * Network failure on the approved list shows the status layout in place of the cards.
 */
public class PaidEventErrorListener implements c.a.b.q.a_2
{
    public final ApprovedAgendaFragment owner;

    public PaidEventErrorListener(ApprovedAgendaFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.u error)
    {
        owner.agendaList.setVisibility(View.GONE);
        owner.statusLayout.setVisibility(View.VISIBLE);
    }
}
