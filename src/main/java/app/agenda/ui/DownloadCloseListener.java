package app.agenda.ui;

import android.view.View;

/**
 * Closes the ticket popup of ApprovedAgendaFragment.
 */
public final class DownloadCloseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // popupWindow must be non-null when this is clicked, or this throws.
        ApprovedAgendaFragment.popupWindow.dismiss();
    }
}
