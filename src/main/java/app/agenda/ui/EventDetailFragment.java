/*
 * Shows an event's details and drives the collapsible description. onCreateView inflates the
 * layout and binds the views into fields. The fragment lifecycle runs onActivityCreated
 * afterwards, and it relies on those fields. It reads the event id, location and source from
 * static fields of ActDetailEvent, then sends a GET for the event detail: the reply goes to
 * EventDetailListener and a failure goes to EmptyEventErrorListener. The view-more click handler
 * toggles collapsedState and the description's line limit.
 */
package app.agenda.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.SponsorItem;

import id.nci.agendagowes.ActDetailEvent;
import id.nci.agendagowes.R;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class EventDetailFragment extends Fragment{
    public Activity activity;
    public String eventUrl;
    /**
     * Holds the strings "true" (collapsed) and "false" (expanded); the first click takes the
     * expanding branch, and any other value makes clicks do nothing.
     */
    public String collapsedState = "true";
    public TextView descriptionText;
    public TextView jenisEventText;
    public TextView jumlahPesertaText;
    public TextView tglMulaiText;
    public TextView pklMulaiText;
    public TextView tglAkhirText;
    public TextView pklAkhirText;
    public TextView viewMoreButton;
    public TextView venueText;
    public TextView contactNameText;
    public TextView contactPhoneText;
    public TextView contactEmailText;
    public TextView urlText;
    public TextView timeNoteText;
    public TextView placeNoteText;
    public RecyclerView sponsorRecycler;
    /**
     * Created empty in onActivityCreated, just before the detail request is sent.
     */
    public List<SponsorItem> sponsorList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        ActDetailEvent actDetailEvent = (ActDetailEvent) getActivity();

        // These are static fields of ActDetailEvent and must be set before this fragment's
        // activity is created; the venue text is filled from the location at once, not from the
        // reply.
        String eventId = ActDetailEvent.eventId;
        String eventLocation = ActDetailEvent.eventLocation;

        //tempatPelakasanaan
        venueText.setText(eventLocation);

        sponsorList = new ArrayList<>();
        sponsorRecycler.setHasFixedSize(true);
        sponsorRecycler.setLayoutManager(new LinearLayoutManager(activity));
        String urlDetail;
        // sourceAct must be non-null. Exactly "agendagowes" selects the plain detail endpoint and
        // every other value selects the "_ps" one; both URLs end with the event id.
        if (ActDetailEvent.sourceAct.equals("agendagowes")){
            urlDetail = "https://api.cyclehub.example/get_event_detail/" + eventId;
        } else {
            urlDetail = "https://api.cyclehub.example/get_event_detail_ps/" + eventId;

        }
        eventUrl = urlDetail;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, eventUrl, new EventDetailListener(this), new EmptyEventErrorListener(this));
        b.r.z.d(activity).add(stringRequest);

        viewMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (collapsedState.equals("true")){
                    collapsedState = "false";

                    viewMoreButton.setText("Close");
                    // Integer.MAX_VALUE lifts the line limit and a null ellipsize turns off
                    // truncation, so the whole description shows.
                    descriptionText.setMaxLines(Integer.MAX_VALUE);
                    descriptionText.setEllipsize(null);
                } else if (collapsedState.equals("false")){
                    collapsedState = "true";

                    viewMoreButton.setText("View More");
                    // Reassigns the text as a plain String, which drops any spans it carried,
                    // before the 3-line limit with end ellipsis is restored.
                    descriptionText.setText(descriptionText.getText().toString());

                    descriptionText.setMaxLines(3);
                    descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_event_detail, container, false);

        //inisialisasi TextView
        descriptionText = rootView.findViewById(R.id.tvIsi_deskripsi);
        jenisEventText = rootView.findViewById(R.id.tvIsi_jnsEvent);
        jumlahPesertaText = rootView.findViewById(R.id.tvIsi_jmlPeserta);
        tglMulaiText = rootView.findViewById(R.id.tvIsi_tglMulai);
        pklMulaiText = rootView.findViewById(R.id.tvIsi_pklMulai);
        tglAkhirText = rootView.findViewById(R.id.tvIsi_tglAkhir);
        pklAkhirText = rootView.findViewById(R.id.tvIsi_pklAkhir);
        venueText = rootView.findViewById(R.id.tvIsi_tmptPelaksaan);
        contactNameText = rootView.findViewById(R.id.tvIsi_nmKontak);
        contactPhoneText = rootView.findViewById(R.id.tvIsi_noKontak);
        contactEmailText = rootView.findViewById(R.id.tvIsi_emailKontak);
        urlText = rootView.findViewById(R.id.tvIsi_url);
        timeNoteText = rootView.findViewById(R.id.tvIsi_cttnWaktu);
        placeNoteText = rootView.findViewById(R.id.tvIsi_cttnTempat);
        sponsorRecycler = rootView.findViewById(R.id.rvSponsor);
        TextView sponsorStatus = rootView.findViewById(R.id.tvStatus_sponsor);
        viewMoreButton = rootView.findViewById(R.id.tvBtn_Viewmore);
        return rootView;
    }
}
