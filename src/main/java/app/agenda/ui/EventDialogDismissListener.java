/*
 * Dismisses the detail screen's poster popup on a click; posterPopup must already exist on
 * ActDetailEvent when the click arrives.
 */
package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActDetailEvent;

public class EventDialogDismissListener implements View.OnClickListener {
    public final ActDetailEvent activity;

    public EventDialogDismissListener(ActDetailEvent activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.posterPopup.dismiss();
    }
}
