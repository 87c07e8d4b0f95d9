/*
 * Handles a failed request for ActDaftarEventKonfirmasi by showing a short "error" toast through
 * that screen's activity field, whatever the VolleyError holds.
 */
package app.agenda.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

public class ConfirmationErrorListener implements Response.ErrorListener {
    public final ActDaftarEventKonfirmasi activity;

    public ConfirmationErrorListener(ActDaftarEventKonfirmasi activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
