/*
 * Volley error listener for the confirmation screen that discards every error. The activity passed
 * in is not stored.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class KonfirmasiErrorListener implements Response.ErrorListener {
    public KonfirmasiErrorListener(ActDaftarEventKonfirmasi konfirmasi) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
