package app.agenda.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.agenda.ui.model.AgendaItem;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

/**
 * Opens agenda detail for the tapped entry, then finishes the list activity.
 */
public class AgendaDetailClickListener implements View.OnClickListener {
    public final AgendaItem event;
    public final AgendaGowesAdapter adapter;

    public AgendaDetailClickListener(AgendaGowesAdapter adapter, AgendaItem event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActDetailAgendaGowesmu.class);
        intent.putExtra("ID_event", event.id);
        // The adapter's context must be an Activity for the finish call below.
        v.getContext().startActivity(intent);
        ((Activity) adapter.context).finish();
    }
}
