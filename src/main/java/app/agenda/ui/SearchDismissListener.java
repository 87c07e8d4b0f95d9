/*
 * Click handler that closes the search popup held by the given ActPencarian.
 */
package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActPencarian;

public class SearchDismissListener implements View.OnClickListener
{
    public final ActPencarian activity;

    public SearchDismissListener(ActPencarian activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.searchPopup.dismiss();
    }
}
