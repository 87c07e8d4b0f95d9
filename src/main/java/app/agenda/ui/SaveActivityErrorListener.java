/*
 * Empty error listener for the activity upload, so a failed upload changes nothing on screen.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActStravaGetAktifitas;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors of an activity upload are ignored.
 */
public class SaveActivityErrorListener implements Response.ErrorListener {

    /**
     * The activity argument is neither stored nor used.
     */
    public SaveActivityErrorListener(ActStravaGetAktifitas activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
