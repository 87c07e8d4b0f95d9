/*
 * Volley error callback for ActPembayaran that does not keep the activity and takes no action on
 * failure.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActPembayaran;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PaymentErrorListener2 implements Response.ErrorListener {
    public PaymentErrorListener2(ActPembayaran activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
