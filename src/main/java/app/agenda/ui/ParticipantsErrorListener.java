/*
 * On any request failure for EventParticipantsFragment, hides the header and participant list and
 * shows the status layout. This is the same state the response listener uses for "201" and for
 * parse errors.
 */
package app.agenda.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ParticipantsErrorListener implements Response.ErrorListener {
    public final EventParticipantsFragment fragment;

    public ParticipantsErrorListener(EventParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.headerLayout.setVisibility(View.GONE);
        fragment.participantsList.setVisibility(View.GONE);
        fragment.statusLayout.setVisibility(View.VISIBLE);
    }
}
