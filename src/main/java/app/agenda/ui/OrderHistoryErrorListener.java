/*
 * On any network error for the order history request, hides the activity's recyclerView and shows
 * statusText instead. This is the same state OrderHistoryListener sets for a "201" reply or bad
 * JSON.
 */
package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActRiwayatPesanan;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OrderHistoryErrorListener implements Response.ErrorListener
{
    public final ActRiwayatPesanan activity;

    public OrderHistoryErrorListener(ActRiwayatPesanan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.recyclerView.setVisibility(View.GONE);
        activity.statusText.setVisibility(View.VISIBLE);
    }
}
