/*
 * Volley error listener built with an ActDaftarEventProfile that ignores every failure: the
 * profile argument is not kept, and nothing is shown or logged.
 */
package app.agenda.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.nci.agendagowes.ActDaftarEventProfile;

public class EmptyProfileErrorListener implements Response.ErrorListener {
    public EmptyProfileErrorListener(ActDaftarEventProfile profile) {

    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
