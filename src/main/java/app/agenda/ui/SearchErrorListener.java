/*
 * On a failed search request, hides ActPencarian's event layout and shows its status layout with
 * the no-agenda icon and fixed text. Unlike the 201 path in SearchResponseListener, it leaves
 * searchPopup open.
 */
package app.agenda.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

public class SearchErrorListener implements Response.ErrorListener {
    public final ActPencarian activity;

    public SearchErrorListener(ActPencarian activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.statusLayout.setVisibility(View.VISIBLE);
        activity.eventLayout.setVisibility(View.GONE);
        activity.statusIcon.setImageResource(R.drawable.ic_notif_tidakada_agenda);
        activity.statusText.setText("Tidak ada AgendaGowes");
    }
}
