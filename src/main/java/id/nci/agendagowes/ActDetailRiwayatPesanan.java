/*
 * Shows the details of one of the user's event orders, fetched from the server by user id and
 * event id. onCreate binds the text views for the event, registration and payment details. It then
 * reads the event id from the intent and the id of the account returned by z.a; without an account
 * it sends the user to ActLogin and stops. The request's response and error go to listeners built
 * with this activity, and both back paths lead to ActRiwayatPesanan.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.agenda.ui.RiwayatErrorListener;
import app.agenda.ui.RiwayatResponseListener;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class ActDetailRiwayatPesanan extends AppCompatActivity {

    public int statusCode;
    public String eventId, userId;

    public ImageView backButton;
    public RelativeLayout paymentContent;

    /**
     * Public fields; onCreate only binds them and sets no text on any of them.
     */
    public TextView eventNameView, eventStartView, registrationDateView, sourceBankView, sourceAccountNameView, amountView, paymentDateView, approveDateView, destBankNameView, destAccountNameView;

    public Activity activity;
    public GoogleSignInAccount signInAccount;

    @Override
    public void onBackPressed() {
        // Starts the order history screen and finishes; super.onBackPressed then runs as well.
        Intent actRiwayat = new Intent(activity, ActRiwayatPesanan.class);
        activity.startActivity(actRiwayat);
        finish();

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_riwayat_pesanan);

        activity = this;

        backButton = findViewById(R.id.ivBack);

        paymentContent = findViewById(R.id.rlContent_Pembayaran);

        eventNameView = findViewById(R.id.tvIsi_NmEvent);
        eventStartView = findViewById(R.id.tvIsi_tglAwalEvent);
        registrationDateView = findViewById(R.id.tvIsi_tglPendaftaran);
        sourceBankView = findViewById(R.id.tvIsi_dariNmBank);
        sourceAccountNameView = findViewById(R.id.tvIsi_dariAtasNama);
        amountView = findViewById(R.id.tvIsi_jmlBayar);
        paymentDateView = findViewById(R.id.tvIsi_tglBayar);
        approveDateView = findViewById(R.id.tvIsi_tglApproveBayar);

        destBankNameView = findViewById(R.id.tvIsi_tujuanNmBank);
        destAccountNameView = findViewById(R.id.tvIsi_tujuanAtasNm);

        eventId = getIntent().getStringExtra("ID_event").trim();

        // With no account, the login screen opens tagged "ActProfile" and onCreate returns at
        // once. The back listener is then never set and no request is sent.
        signInAccount = z.a(activity);
        if (signInAccount != null) {
            userId = signInAccount.getId();

        } else {
            Intent login = new Intent(activity, ActLogin.class);
            login.putExtra("dari_act", "ActProfile");
            activity.startActivity(login);
            finish();
            return;
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent actRiwayat = new Intent(activity, ActRiwayatPesanan.class);
                activity.startActivity(actRiwayat);
                finish();
            }
        });

        // The path holds the account id and then the event id, for example get_riwayat/123/45 for
        // user 123 and event 45.
        String userRiwayatUrl = "https://api-all.cycling-events.example/get_riwayat/" + userId + "/" + eventId;

        StringRequest getEventRequest = new StringRequest(Request.Method.GET,
                userRiwayatUrl,
                new RiwayatResponseListener(this),
                new RiwayatErrorListener(this));

        z.d(activity).add(getEventRequest);
    }
}
