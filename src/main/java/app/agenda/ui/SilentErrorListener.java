/*
 * Ignores every error from a request made for ApprovedAgendaFragment.
 */
package app.agenda.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SilentErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }

    /**
     * The fragment argument is accepted but not kept.
     */
    public SilentErrorListener(ApprovedAgendaFragment fragment) {
    }
}
