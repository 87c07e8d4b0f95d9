/*
 * Shows the details of one event the signed-in user has registered for. onCreate reads the event
 * id, takes the Google account, and queues a detail_history request keyed by both ids; the
 * response and error listeners are given this activity. The integration button copies both ids
 * into static fields of ActStravaGetAktifitas and then queues a settings request keyed by the
 * Google id. Static province and regency lookups fetch JSON lists in the same way, and both the
 * back icon and the system back open ActAgendaGowesmu.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.DetailErrorListener;
import app.agenda.ui.DetailAgendaResponse;
import app.agenda.ui.DetailAgendaErrorListener;
import app.agenda.ui.ParticipantNameResponse;
import app.agenda.ui.GowesmuErrorToastListener;
import app.agenda.ui.OrganizerNameListener;
import app.agenda.ui.GowesmuFailureToastListener;
import app.agenda.ui.StravaAuthResponseListener;

public class ActDetailAgendaGowesmu extends AppCompatActivity
{
    public Activity activity;

    public GoogleSignInAccount account;

    public ImageView backButton;


    /**
     * provinceName and regencyName, like feeAmount, are never assigned in this class; they stay
     * null or 0 unless code holding this activity sets them.
     */
    public String googleId, eventId, provinceName, regencyName;

    public TextView eventNameView, organizerView, venueView, scheduleView, locationDetailView,
            feeView, paymentDateView, approvalDateView, jerseyModelView, jerseySizeView, participantNameView, genderView,
            phoneView, whatsappView, emailView, bookingCodeView;

    public ScrollView contentScroll;

    public RelativeLayout integrationButton;

    public int feeAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_agenda_gowesmu);
        activity = this;

        backButton = findViewById(R.id.ivBack);

        // layout detail keterangan event yang akan digowes
        eventNameView = findViewById(R.id.tvIsiNama_event);
        organizerView = findViewById(R.id.tvIsiPenyelenggara);
        venueView = findViewById(R.id.tvIsiTmpt_pelaksanaan);
        scheduleView = findViewById(R.id.tvIsiWkt_pelaksanaan);
        locationDetailView = findViewById(R.id.tvIsiPkl_pelaksanaan);
        feeView = findViewById(R.id.tvIsiBiaya_pendaftaran);
        paymentDateView = findViewById(R.id.tvIsi_Tglbukti_bayar);
        approvalDateView = findViewById(R.id.tvIsi_Tgldisetujui_bayar);
        jerseyModelView = findViewById(R.id.tvIsiModel_jersey);
        jerseySizeView = findViewById(R.id.tvIsiUkuran_jersey);
        participantNameView = findViewById(R.id.tvIsiNama_peserta);
        genderView = findViewById(R.id.tvIsiJenis_kelamin);
        phoneView = findViewById(R.id.tvIsiNo_hp);
        whatsappView = findViewById(R.id.tvIsiNo_wa);
        emailView = findViewById(R.id.tvIsiEmail);
        bookingCodeView = findViewById(R.id.tvIsi_kdPesan);

        integrationButton = findViewById(R.id.rlBtn_integrasi);

        contentScroll = findViewById(R.id.svContent);



        // ================================ Reception Extra Intent From Other Activity ====================
        // terima extra intent dari activity sebelumnya
        eventId = getIntent().getStringExtra("ID_event").trim();

        // Ambil google id
        account = z.a(activity);

        // mengecek apakah ada google id yang login
        if(account != null)
        {
            // ambil ID google
            googleId = account.getId();
        }
        else
        {
            // Melempar ulang ke halaman login jika google id null
            Intent loginIntent = new Intent(activity, ActLogin.class);
            loginIntent.putExtra("dari_act", "ActDetailAgendaGowesmu");
            activity.startActivity(loginIntent);
            // The detail request below is not built without a google id.
            finish();
            return;
        }

        // The event id comes before the Google id in this path.
        String DETAIL_URL = "https://api.cycling-events.example/detail_history/" + eventId + "/" + googleId;

        // variable json object request memanggil API detail history
        StringRequest getDetailRequest = new StringRequest(
                Request.Method.GET,
                DETAIL_URL,
                new DetailAgendaResponse(this),
                new DetailAgendaErrorListener(this));

        // memulai antrian get request untuk memanggil API
        z.d(activity).add(getDetailRequest);

        // Opens the agenda list and finishes this screen, the same as the system back button.
        backButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent agendaIntent = new Intent(activity, ActAgendaGowesmu.class);
                        startActivity(agendaIntent);finish();
                    }
                }
        );

        integrationButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // These static fields are written before the settings request is queued,
                        // so they already hold this event and member when
                        // StravaAuthResponseListener runs.
                        ActStravaGetAktifitas.eventId = eventId;
                        ActStravaGetAktifitas.memberId = googleId;


                        String checkStravaUrl = "https://api.cycling-events.example/strava/get_settings_api/" + googleId;

                        // Errors for this request go to DetailErrorListener, not to the
                        // detail-screen error listener used in onCreate.
                        StringRequest checkStravaRequest = new StringRequest(
                                Request.Method.GET,
                                checkStravaUrl,
                                new StravaAuthResponseListener(ActDetailAgendaGowesmu.this),
                                new DetailErrorListener(ActDetailAgendaGowesmu.this));

                        z.d(activity).add(checkStravaRequest);
                    }
                }
        );
    }

    /**
     * The whole province list is fetched; provinceId only goes to ParticipantNameResponse, not
     * into the URL.
     */
    public static void getProvinceName(ActDetailAgendaGowesmu gowesmu, String provinceId)
    {
        String GET_PROVINCE_URL = "https://cycling-events.example/site/wp-content/uploads/data-indonesia-master/propinsi.json";

        JsonArrayRequest getProvinceRequest = new JsonArrayRequest(
                Request.Method.GET,
                GET_PROVINCE_URL,
                null,
                new ParticipantNameResponse(gowesmu, provinceId),
                new GowesmuErrorToastListener(gowesmu));

        z.d(gowesmu).add(getProvinceRequest);
    }

    public static void getDistrictName(ActDetailAgendaGowesmu gowesmu, String provinceId, final String regencyId)
    {
        // The regency file is named by provinceId. regencyId is passed to the listener, not to
        // the request.
        String GET_REGENCY_URL = "https://cycling-events.example/site/wp-content/uploads/data-indonesia-master/kabupaten/" + provinceId + ".json";

        JsonArrayRequest getRegencyRequest = new JsonArrayRequest(
                Request.Method.GET,
                GET_REGENCY_URL,
                null,
                new OrganizerNameListener(gowesmu, regencyId),
                new GowesmuFailureToastListener(gowesmu));

        z.d(gowesmu).add(getRegencyRequest);
    }

    /**
     * A single press leaves here, with no toast and no 2000 ms window, unlike the registration
     * steps.
     */
    @Override
    public void onBackPressed()
    {
        Intent agendaIntent = new Intent(activity, ActAgendaGowesmu.class);
        startActivity(agendaIntent);finish();
    }
}
