package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActRiwayatPesanan;

/**
 * Network error on order history shows the status text in place of the list.
 */
public class OrderHistoryErrorListener implements c.a.b.q.a_2
{
    public final ActRiwayatPesanan activity;

    public OrderHistoryErrorListener(ActRiwayatPesanan activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u error)
    {
        activity.recyclerView.setVisibility(View.GONE);
        activity.statusText.setVisibility(View.VISIBLE);
    }
}
