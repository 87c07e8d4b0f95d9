/*
 * On a tap, opens the upload screen when the item's payment method is "manual" and the payment
 * screen otherwise. The event id is passed along, and the adapter's activity is finished, so its
 * context must be an Activity.
 */
package app.agenda.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import id.nci.agendagowes.ActPembayaran;
import id.nci.agendagowes.ActUploadPembayaran;

import app.agenda.ui.model.PaymentItem;

public class PaymentClickListener implements View.OnClickListener {
    public final PaymentAdapter adapter;
    public final PaymentItem item;

    public PaymentClickListener(PaymentAdapter adapter, PaymentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // The match is exact and case-sensitive, so any other method, such as "Manual", goes to
        // ActPembayaran, and a null method throws.
        if (item.paymentMethod.equals("manual"))
            intent = new Intent(adapter.context, ActUploadPembayaran.class);
        else
            intent = new Intent(adapter.context, ActPembayaran.class);

        intent.putExtra("ID_event", item.eventId);
        v.getContext().startActivity(intent);
        ((Activity)adapter.context).finish();
    }
}
