/*
 * Error callback for ActPembayaran requests that stores no activity and does nothing when a
 * request fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActPembayaran;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PaymentErrorListener implements Response.ErrorListener {

    public PaymentErrorListener(ActPembayaran activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
