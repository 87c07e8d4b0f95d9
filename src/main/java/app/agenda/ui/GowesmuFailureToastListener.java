/*
 * Volley error listener that shows a short fixed "error" toast in the detail activity's context
 * for any failed request, whatever the error's details.
 */
package app.agenda.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import id.nci.agendagowes.ActDetailAgendaGowesmu;

public class GowesmuFailureToastListener implements Response.ErrorListener {
    public final ActDetailAgendaGowesmu gowesmu;

    public GowesmuFailureToastListener(ActDetailAgendaGowesmu gowesmu) {
        this.gowesmu = gowesmu;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(gowesmu.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
