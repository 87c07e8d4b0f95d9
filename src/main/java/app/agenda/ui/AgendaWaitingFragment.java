/*
 * Shows a member's waiting agenda list in a fragment. onCreateView inflates the layout and binds
 * the list, notification text and status layout, and onActivityCreated, which the fragment
 * lifecycle runs afterwards, reads the signed-in account. With an account it sends a notification
 * request and then an agenda request, and each passes this fragment to its response and error
 * handlers, which can reach the public fields. Without an account it opens ActLogin and finishes
 * the host activity instead.
 */
package app.agenda.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.AgendaItem2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import id.nci.agendagowes.ActLogin;
import id.nci.agendagowes.R;

import java.util.ArrayList;
import java.util.List;
import app.core.util.text.AppHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class AgendaWaitingFragment extends Fragment {

    /**
     * These are public so the handlers given this fragment can read and set them; activity and
     * account are filled in onActivityCreated.
     */
    public Activity activity;
    public GoogleSignInAccount account;
    public String memberId;
    public RecyclerView agendaList;
    public List<AgendaItem2> agendaItems;
    public TextView notifText;
    public RelativeLayout statusLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.frag_agenda_menunggu, container, false);
        agendaList = v.findViewById(R.id.rvAgenda_menunggu);
        notifText = v.findViewById(R.id.tvNotif);
        statusLayout = v.findViewById(R.id.rlStatus);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        activity = getActivity();

        // A null result means no signed-in account and takes the login branch below.
        account = b.r.z.a(getActivity());
        if (account != null) {
            memberId = account.getId();
            String url = AppHelper.buildUrl("https://api-all.app-data.example/get_notif/").append(memberId).toString();
            StringRequest notifRequest = new StringRequest(Request.Method.GET, url, new AgendaWaitingResponseHandler(this), new EventDetailErrorListener(this));
            b.r.z.d(activity).add(notifRequest);
        } else {
            Intent intent = new Intent(getActivity(), ActLogin.class);
            intent.putExtra("dari_act", "FragAgendaMenunggu");
            activity.startActivity(intent);
            activity.finish();
            // Returning here skips the list setup and the agenda request, so agendaItems stays
            // null.
            return;
        }
        agendaItems = new ArrayList<>();
        // A fixed size lets the RecyclerView skip remeasuring itself when the adapter contents
        // change.
        agendaList.setHasFixedSize(true);
        agendaList.setLayoutManager(new LinearLayoutManager(activity));
        // Only reached with an account, so the URL ends with the member id.
        String url = "https://api-all.app-data.example/get_agenda_tunggu/" + memberId;
        StringRequest agendaRequest = new StringRequest(Request.Method.GET, url, new EventListResponseHandler(this), new EventListErrorListener(this));
        b.r.z.d(activity).add(agendaRequest);
    }
}
