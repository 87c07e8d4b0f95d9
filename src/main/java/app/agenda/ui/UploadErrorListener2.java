/*
 * Volley error callback for ActUploadPembayaran that keeps no reference to the activity and takes
 * no action when a request fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActUploadPembayaran;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UploadErrorListener2 implements Response.ErrorListener {
    public UploadErrorListener2(ActUploadPembayaran activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
