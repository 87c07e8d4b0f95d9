package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActDetailEvent;

/**
 * Closes the event poster popup.
 */
public class EventDialogDismissListener implements View.OnClickListener {
    public final ActDetailEvent event;

    public EventDialogDismissListener(ActDetailEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        event.posterPopup.dismiss();
    }
}
