/*
 * Volley error callback for ActProfile requests. It shows a short toast reading "error", using the
 * activity's activity field as context, and discards the VolleyError details.
 */
package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileErrorListener3 implements Response.ErrorListener {
    public final ActProfile activity;

    public ProfileErrorListener3(ActProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.activity,"error", Toast.LENGTH_SHORT).show();
    }
}
