/*
 * Opens ActDetailEvent for a tapped event row. Fields from the event go along as extras, with the
 * region names stored on the row's holder and the start date. The activity behind the adapter's
 * context is then finished. That context must be an Activity, or the cast in onClick throws.
 */
package app.agenda.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import id.nci.agendagowes.ActDetailEvent;

import app.agenda.ui.model.EventDetail;

public class EventDetailClickListener2 implements View.OnClickListener {
    public final EventAdapter adapter;
    public final EventDetail event;
    public final EventAdapter.EventViewHolder holder;
    public final String date;

    public EventDetailClickListener2(EventAdapter adapter, EventDetail event, EventAdapter.EventViewHolder holder, String date) {
        this.adapter = adapter;
        this.event = event;
        this.holder = holder;
        this.date = date;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the adapter's context, but it is started from the clicked
        // view's context.
        Intent intent = new Intent(adapter.context, ActDetailEvent.class);
        // The extra keys are the names the detail screen reads, so renaming one breaks the
        // hand-off.
        intent.putExtra("dari_event", "agendagowes");
        intent.putExtra("ID_event", event.eventId);
        intent.putExtra("foto", event.posterUrl);
        intent.putExtra("nama_event", event.title);
        intent.putExtra("nama_eo", event.organizer);
        // The city is read from the holder when the tap happens, not when the row was bound.
        intent.putExtra("kota", holder.kabupaten);
        // provinsi is filled in by RegionCallback; before that reply arrives this extra carries
        // the holder's earlier value.
        intent.putExtra("provinsi", holder.provinsi);
        intent.putExtra("tgl_mulai", date);
        intent.putExtra("jenis_pembayaran", event.cost);
        intent.putExtra("periode_daftar", event.registrationPeriod);
        v.getContext().startActivity(intent);
        ((Activity)adapter.context).finish();
    }
}
