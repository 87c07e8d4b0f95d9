/*
 * Click handler that closes the share popup held by the given ActDetailEvent.
 */
package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActDetailEvent;

public class DialogDismissListener implements View.OnClickListener
{
    public final ActDetailEvent activity;

    public DialogDismissListener(ActDetailEvent activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.sharePopup.dismiss();
    }
}
