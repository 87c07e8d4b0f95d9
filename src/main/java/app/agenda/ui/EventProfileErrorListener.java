/*
 * Shows a short "error" toast through ActDaftarEventProfile's activity field when a request fails,
 * for any kind of VolleyError.
 */
package app.agenda.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.nci.agendagowes.ActDaftarEventProfile;

public class EventProfileErrorListener implements Response.ErrorListener {
    public final ActDaftarEventProfile activity;

    public EventProfileErrorListener(ActDaftarEventProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
