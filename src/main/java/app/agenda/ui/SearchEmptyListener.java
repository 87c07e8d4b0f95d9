/*
 * When the search request fails, replaces ActPencarian's event layout with its status layout. It
 * also sets the no-agenda icon and message there.
 */
package app.agenda.ui;

import android.annotation.SuppressLint;
import android.view.View;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchEmptyListener implements Response.ErrorListener
{
    public final ActPencarian activity;

    public SearchEmptyListener(ActPencarian activity)
    {
        this.activity = activity;
    }

    /**
     * SetTextI18n is suppressed because the status text is a literal rather than a string
     * resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.eventLayout.setVisibility(View.GONE);
        activity.statusLayout.setVisibility(View.VISIBLE);
        activity.statusIcon.setImageResource(R.drawable.ic_notif_tidakada_agenda);
        activity.statusText.setText("Tidak ada AgendaGowes");
    }
}
