package app.agenda.ui;

import id.nci.agendagowes.ActDetailRiwayatPesanan;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors of the order detail request are ignored; the screen keeps its empty fields.
 */
public class RiwayatErrorListener implements Response.ErrorListener {

    public RiwayatErrorListener(ActDetailRiwayatPesanan activity) {
    }

    /**
     * No message is shown; the fields keep whatever they held.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
