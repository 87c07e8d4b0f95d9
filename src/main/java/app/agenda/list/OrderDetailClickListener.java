/*
 * Opens the order detail screen for one order row when tapped, passing the order's eventId under
 * the "ID_event" extra. It then finishes the list activity, so adapter.context must be an Activity
 * or the cast throws ClassCastException.
 */
package app.agenda.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.agenda.ui.model.OrderItem;

import id.nci.agendagowes.ActDetailRiwayatPesanan;

public class OrderDetailClickListener implements View.OnClickListener {
    public final OrderItem order;
    public final OrderHistoryAdapter adapter;

    public OrderDetailClickListener(OrderHistoryAdapter adapter, OrderItem order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActDetailRiwayatPesanan.class);
        intent.putExtra("ID_event", order.eventId);
        v.getContext().startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}
