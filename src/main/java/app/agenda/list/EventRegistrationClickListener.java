/*
 * Opens ActDetailEvent for one EventListAdapter2 row and then finishes the current activity.
 * Unlike EventDetailClickListener, the "dari_event" value comes from the event itself. The city
 * and province extras are read from the holder, whose kabupaten and provinsi fields are filled
 * asynchronously by CityNameListener and ProvinceNameListener.
 */
package app.agenda.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.agenda.ui.model.EventItem;
import id.nci.agendagowes.ActDetailEvent;

public class EventRegistrationClickListener implements View.OnClickListener {
    public final EventListAdapter2 adapter;
    public final EventItem event;
    public final EventListAdapter2.EventHolder holder;
    public final String date;

    public EventRegistrationClickListener(EventListAdapter2 adapter, EventItem event, EventListAdapter2.EventHolder holder, String date) {
        this.adapter = adapter;
        this.event = event;
        this.holder = holder;
        this.date = date;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActDetailEvent.class);
        intent.putExtra("dari_event", event.source);
        intent.putExtra("ID_event", event.id);
        intent.putExtra("foto", event.posterUrl);
        intent.putExtra("nama_event", event.title);
        intent.putExtra("nama_eo", event.organizer);
        // These are read at tap time, so a tap before the lookups answer sends whatever the holder
        // holds at that moment.
        intent.putExtra("kota", holder.kabupaten);
        intent.putExtra("provinsi", holder.provinsi);
        intent.putExtra("tgl_mulai", date);
        intent.putExtra("jenis_pembayaran", event.price);
        intent.putExtra("periode_daftar", event.registrationPeriod);
        // Start comes before finish, as in the other detail listener; adapter.context must be an
        // Activity for the cast.
        v.getContext().startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}
