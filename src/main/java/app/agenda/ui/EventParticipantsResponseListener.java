/*
 * Parses the participants response for EventParticipantsFragment and switches its views by the
 * "status" string. On "200" it shows the list and header, appends one ParticipantItem per record
 * to the fragment's list and attaches a fresh ParticipantAdapter. On "201", or on a JSON error, it
 * shows only the status layout. Any other status leaves the views unchanged.
 */
package app.agenda.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import app.agenda.list.ParticipantAdapter;
import app.agenda.ui.model.ParticipantItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventParticipantsResponseListener implements Response.Listener<String> {
    public final EventParticipantsFragment fragment;

    public EventParticipantsResponseListener(EventParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            if (status.equals("200")) {
                fragment.participantsList.setVisibility(View.VISIBLE);
                fragment.headerLayout.setVisibility(View.VISIBLE);
                fragment.statusLayout.setVisibility(View.GONE);

                JSONArray jsonArray = jsonObject.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject record = jsonArray.getJSONObject(i);
                    // Each record needs both "no" and "display_name". For example,
                    // {"no":"1","display_name":"X"} becomes ParticipantItem("1", "X"), and a
                    // missing key jumps to the catch.
                    String no = record.getString("no");
                    String participant = record.getString("display_name");
                    fragment.participants.add(new ParticipantItem(no, participant));
                }

                ParticipantAdapter adapter = new ParticipantAdapter(fragment.activity, fragment.participants);
                // A grid with span count 1 lays out one participant per row, the same shape as a
                // vertical list.
                GridLayoutManager layoutManager = new GridLayoutManager(fragment.activity, 1);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                fragment.participantsList.setLayoutManager(layoutManager);
                fragment.participantsList.setNestedScrollingEnabled(false);
                fragment.participantsList.setAdapter(adapter);
                fragment.participantsList.invalidate();
            } else if (status.equals("201")) {
                fragment.headerLayout.setVisibility(View.GONE);
                fragment.participantsList.setVisibility(View.GONE);
                fragment.statusLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Items parsed before the failure stay in the fragment's list, but no adapter is
            // attached, so they are not shown.
            e.printStackTrace();
            fragment.headerLayout.setVisibility(View.GONE);
            fragment.participantsList.setVisibility(View.GONE);
            fragment.statusLayout.setVisibility(View.VISIBLE);
        }
    }
}
