/*
 * Volley error callback for ActDaftarEventSelesai; neither its constructor nor onErrorResponse has
 * any effect.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventSelesai;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EventDoneErrorListener implements Response.ErrorListener {
    public EventDoneErrorListener(ActDaftarEventSelesai activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
