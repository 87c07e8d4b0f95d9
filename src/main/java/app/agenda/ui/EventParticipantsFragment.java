/*
 * Lists the participants of the event shown by the host ActDetailEvent. onCreateView binds the
 * list, a header and a status layout. onActivityCreated, run after onCreateView, prepares the
 * list, creates an empty participants list and sends a GET request for the event id.
 * EventParticipantsResponseListener fills that list and switches the three views, while
 * ParticipantsErrorListener shows only the status layout.
 */
package app.agenda.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.agenda.ui.model.ParticipantItem;
import id.nci.agendagowes.ActDetailEvent;

import java.util.ArrayList;
import java.util.List;

public class EventParticipantsFragment extends Fragment {
    public Activity activity;
    public RecyclerView participantsList;
    public RelativeLayout headerLayout, statusLayout;

    /**
     * Created fresh in onActivityCreated before the request goes out, so the response listener
     * always has a list to append to.
     */
    public List<ParticipantItem> participants;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        participantsList.setHasFixedSize(true);
        // This linear layout manager holds only until a 200 response replaces it with a one-column
        // grid.
        participantsList.setLayoutManager(new LinearLayoutManager(activity));

        // The host must be an ActDetailEvent, otherwise this cast throws ClassCastException.
        ActDetailEvent detailEvent = (ActDetailEvent) getActivity();
        String eventId = detailEvent.eventId;

        participants = new ArrayList<>();
        String url = "https://api-all.events-site.example/get_daftar_peserta_event/" + eventId;

        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new EventParticipantsResponseListener(this),
                new ParticipantsErrorListener(this));
        b.r.z.d(activity).add(request);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(id.nci.agendagowes.R.layout.frag_event_detail_peserta, container, false);
        participantsList = view.findViewById(id.nci.agendagowes.R.id.rvEvent_Detpeserta);
        statusLayout = view.findViewById(id.nci.agendagowes.R.id.rlStatus);
        headerLayout = view.findViewById(id.nci.agendagowes.R.id.rlHeader);
        return view;
    }
}
