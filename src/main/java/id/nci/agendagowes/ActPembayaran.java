/*
 * Checks the state of one user's payment for one event. onCreate needs the GoogleSignInAccount
 * returned by z.a(activity); when that is null it forwards to ActLogin and stops. Otherwise it
 * reads the event id and calls fetchUserId("awal"). fetchUserId turns googleId into userId with
 * one GET. On status "200" it chains to checkRequestTransaction for "awal" or to checkResultCode
 * for any other status, and each of these sends a GET on userId and eventId whose reply goes to
 * listener objects given this activity. The back icon, releasing the card and the system back key
 * all open ActMain with "dari_act" = "ActPembayaran", which lands on the agenda tab.
 */
package id.nci.agendagowes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.PaymentErrorListener;
import app.agenda.ui.PaymentErrorListener2;
import app.agenda.ui.PaymentResponseListener;
import app.agenda.ui.PaymentStatusListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ActPembayaran extends AppCompatActivity {

    public Activity activity;
    public ProgressBar progressBar;
    public WebView webView;

    public String paymentUrl;
    public String eventId;
    public String userId;
    public String googleId;

    public CardView cardView;
    public int retryCount = 0;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pembayaran);
        activity = this;

        // definisi view
        ImageView back = findViewById(R.id.ivBack);
        progressBar = findViewById(R.id.pbLoading);
        // webView is looked up before the account check, so the field is set even when onCreate
        // returns early for login, and onDestroy uses it.
        webView = findViewById(R.id.wvPembayaran);
        RelativeLayout mock_status = findViewById(R.id.rlMock_status);
        ImageView centang = findViewById(R.id.ivCentang);
        TextView title_2 = findViewById(R.id.tvTitle_2);
        TextView title_4 = findViewById(R.id.tvTitle_4);
        TextView btn = findViewById(R.id.tvTitle_btn);
        cardView = findViewById(R.id.cvLog);

        // get id google
        GoogleSignInAccount googleAccount = z.a(activity);
        // Without a signed-in account the user is sent to login, and onCreate ends there.
        if (googleAccount != null) {
            // googleId must be set before fetchUserId runs, since it is the last path segment of
            // the lookup URL.
            googleId = googleAccount.getId();
        }else {
            Intent intent = new Intent(activity, ActLogin.class);
            intent.putExtra("dari_act", "ActPembayaran");
            activity.startActivity(intent);
            finish();
            return;
        }

        // untuk mendapatkan ID event dari page sebelumnya
        // The caller must pass an "ID_event" extra, or trim throws.
        eventId = getIntent().getStringExtra("ID_event").trim();

        // get ID user
        fetchUserId("awal");

        // event untuk menjalankan tombol back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "update" makes the lookup chain into checkResultCode. The request is sent off,
                // and the activity finishes without waiting for its reply.
                refreshPaymentStatus(ActPembayaran.this, "update");
                Intent intent = new Intent(activity, ActMain.class);
                intent.putExtra("dari_act", "ActPembayaran");
                v.getContext().startActivity(intent);
                finish();
            }
        });

        // event untuk Tombol klik lama
        final Runnable longPressRunnable = new Runnable() {
            @Override
            public void run() {
                // Re-applies the pressed colour and reposts itself every 100 ms, so it repeats
                // until the touch listener removes it.
                cardView.setCardBackgroundColor(Color.parseColor("#70DA0B45"));
                cardView.postDelayed(this, 100);
            }
        };
        cardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cardView.setCardBackgroundColor(Color.parseColor("#70DA0B45"));
                    // The runnable first fires only after the system long-press timeout; a touch
                    // released sooner removes it before it ever runs.
                    view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releasing the finger, whether after a short or a long press, restores
                    // #da0b45 and leaves for ActMain.
                    cardView.setCardBackgroundColor(Color.parseColor("#da0b45"));
                    view.removeCallbacks(longPressRunnable);

                    Intent intent = new Intent(activity, ActMain.class);
                    intent.putExtra("dari_act", "ActPembayaran");
                    activity.startActivity(intent);
                    finish();
                } else {
                    // Any other action, such as a move or a cancel, stops the repeat and restores
                    // the colour without leaving the screen.
                    cardView.setCardBackgroundColor(Color.parseColor("#da0b45"));
                    view.removeCallbacks(longPressRunnable);
                }
                // Every event is consumed, so the card gets no separate click handling.
                return true;
            }
        });

    }

    public static void refreshPaymentStatus(ActPembayaran pembayaran, String status) {
        // Equivalent to calling fetchUserId with the same status on the given activity.
        pembayaran.fetchUserId(status);
    }

    /**
     * Looks up the server-side user id for googleId. A status other than "200", a body that is not
     * JSON, or a network error ends the chain with no follow-up request, and userId keeps its
     * previous value.
     */
    public final void fetchUserId(final String status) {
        String url = "https://api.bikeevents.example/get_id_google/" + googleId;
        StringRequest userIdRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);

                            String jsonStatus = jsonObject.getString("status");
                            // getString also returns a numeric field as text, so both 200 and
                            // "200" pass this check.
                            if (jsonStatus.equals("200")){
                                // Stored before the follow-up call because both check methods read
                                // userId from the activity to build their URLs.
                                userId= jsonObject.getString("id_users");

                                // Only the exact string "awal" starts the transaction check;
                                // "update" and any other value go to the result-code check.
                                if (status.equals("awal")) {
                                    checkRequestTransaction(ActPembayaran.this);
                                } else {
                                    checkResultCode(ActPembayaran.this);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        z.d(activity).add(userIdRequest);

    }

    /**
     * Builds check_request_transaction/{userId}/{eventId} from the activity's fields. It is called
     * from fetchUserId right after userId is set.
     */
    public static void checkRequestTransaction(ActPembayaran pembayaran) {
        String url = "https://api.bikeevents.example/check_request_transaction/" + pembayaran.userId + "/" + pembayaran.eventId;

        StringRequest transactionRequest = new StringRequest(
                Request.Method.GET,
                url,
                new PaymentResponseListener(pembayaran),
                new PaymentErrorListener(pembayaran));

        z.d(pembayaran.activity).add(transactionRequest);
    }

    /**
     * Same pattern as checkRequestTransaction against the result-code path, with
     * PaymentStatusListener and PaymentErrorListener2 handling the reply.
     */
    public static void checkResultCode(ActPembayaran pembayaran) {
        String url = "https://api.bikeevents.example/get_resultcode_transaction/" + pembayaran.userId + "/" + pembayaran.eventId;
        StringRequest resultCodeRequest = new StringRequest(
                Request.Method.GET,
                url,
                new PaymentStatusListener(pembayaran),
                new PaymentErrorListener2(pembayaran));

        z.d(pembayaran.activity).add(resultCodeRequest);
    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView's resources before the activity goes; clearing the field
        // drops the activity's reference to it.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    public class PaymentWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded inside this same WebView; returning true keeps the system from
            // opening the URL elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error shows only a toast; the page is not retried.
            Toast.makeText(activity, "error network", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        AppSession.saveEventId();
        // Unlike the back icon, this calls fetchUserId directly, with the same "update" chain.
        // super.onBackPressed is not called; the explicit intent and finish take the place of the
        // default behaviour.
        fetchUserId("update");
        Intent intent = new Intent(activity, ActMain.class);
        intent.putExtra("dari_act", "ActPembayaran");
        activity.startActivity(intent);
        finish();
    }
}
