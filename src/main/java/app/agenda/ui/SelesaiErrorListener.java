/*
 * Error callback for ActDaftarEventSelesai requests that stores no activity and does nothing when
 * a request fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventSelesai;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SelesaiErrorListener implements Response.ErrorListener {

    public SelesaiErrorListener(ActDaftarEventSelesai activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
