/*
 * Volley error callback for PaymentFragment's notification request; it keeps no reference and
 * ignores the error.
 */
package app.agenda.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PaymentErrorListener3 implements Response.ErrorListener {
    public PaymentErrorListener3(PaymentFragment paymentFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) { }
}
