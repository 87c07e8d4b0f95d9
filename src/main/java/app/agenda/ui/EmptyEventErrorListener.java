/*
 * Volley error listener built with an EventDetailFragment that discards every error: it stores,
 * shows and logs nothing.
 */
package app.agenda.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyEventErrorListener implements Response.ErrorListener {
    public EmptyEventErrorListener(EventDetailFragment owner) {

    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
