/*
 * Volley error listener built with an AgendaFragment that discards every error: it stores, shows
 * and logs nothing.
 */
package app.agenda.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyPaymentErrorListener implements Response.ErrorListener {
    public EmptyPaymentErrorListener(AgendaFragment owner) {

    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
