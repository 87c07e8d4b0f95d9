/*
 * Opens ActDetailEvent for one EventListAdapter event by packing its fields into extras, then
 * finishes the activity behind the adapter's context. The "dari_event" extra is the fixed
 * "portalsepeda", and the start text arrives already built by the adapter.
 */
package app.agenda.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.agenda.ui.model.EventModel;
import id.nci.agendagowes.ActDetailEvent;

public class EventDetailClickListener implements View.OnClickListener {
    public final EventListAdapter adapter;
    public final EventModel event;
    public final String startDate;

    public EventDetailClickListener(EventListAdapter adapter, EventModel event, String startDate) {
        this.adapter = adapter;
        this.event = event;
        this.startDate = startDate;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActDetailEvent.class);
        intent.putExtra("dari_event", "portalsepeda");
        intent.putExtra("ID_event", event.id);
        intent.putExtra("foto", event.photo);
        intent.putExtra("nama_event", event.name);
        intent.putExtra("nama_eo", event.organizer);
        intent.putExtra("tgl_mulai", startDate);
        intent.putExtra("jenis_pembayaran", event.payment);
        intent.putExtra("periode_daftar", event.registrationPeriod);
        // The detail screen is started before the current one is finished. adapter.context must be
        // an Activity, or the cast on the next line throws ClassCastException.
        v.getContext().startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}
