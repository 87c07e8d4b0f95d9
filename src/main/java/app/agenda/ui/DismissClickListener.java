package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActAgendaGowesmu;

/**
 * Closes the shared static popupWindow.
 */
public  final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v){
        // Throws NullPointerException if popupWindow was never created.
        ActAgendaGowesmu.popupWindow.dismiss();}
}
