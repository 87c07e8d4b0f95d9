/*
 * Error callback for ActSyaratDanKetentuan requests that stores no activity and does nothing when
 * a request fails.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActSyaratDanKetentuan;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TermsErrorListener implements Response.ErrorListener {

    public TermsErrorListener(ActSyaratDanKetentuan activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
