/*
 * Shows the registration details a signed-in user is about to confirm for one event and sends that
 * confirmation. onCreate reads the event id and three status extras, takes the Google account, and
 * queues a checkout request whose response and error listeners are given this activity. The static
 * province and regency lookups fetch JSON lists the same way. The agreement chip toggles
 * agreedState, and the confirm button reads it before it sends the confirmation request. The back
 * button and a double system back both open the emergency step with the same four extras, and the
 * close icon opens an exit popup.
 */
package id.nci.agendagowes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.ConfirmBlinkRunnable;
import app.agenda.ui.ConfirmTouchListener;
import app.agenda.ui.BlinkRunnable;
import app.agenda.ui.ConfirmCancelTouchListener;
import app.agenda.ui.EventDetailResponseHandler;
import app.agenda.ui.KonfirmasiErrorListener;
import app.agenda.ui.KonfirmasiNameResponseHandler;
import app.agenda.ui.ConfirmationErrorListener;
import app.agenda.ui.NameLookupListener;
import app.agenda.ui.ConfirmErrorListener;
import app.agenda.ui.KonfirmasiResponseListener;

/**
 * Every view and value is a public field, so the listener classes this activity passes itself to
 * can reach them.
 */
public class ActDaftarEventKonfirmasi extends AppCompatActivity
{
    public Activity activity;

    public GoogleSignInAccount account;

    public String eventId, membershipStatus, branchStatus, googleId, bankAccountStatus;

    /**
     * "true" is the starting state, drawn as the grey chip reading NO. The confirmation is only
     * sent once a chip tap has turned this to "false", which is drawn as the red YES chip.
     */
    public String agreedState = "true";

    public RelativeLayout confirmButton, backButton, chipTextLayout, chipCircleLayout, rootLayout;

    public ImageView closeButton;

    public TextView eventNameView, organizerView, venueView, scheduleView, locationDetailView, feeView, jerseyModelView,
            jerseySizeView, participantNameView, genderView, phoneView, whatsappView, emailView,
            chipTextView;

    public CardView chipCard;

    public PopupWindow exitPopup;

    /**
     * provinceName, regencyName and feeAmount are never assigned in this class, so they keep null
     * and 0 unless code holding this activity sets them.
     */
    public String provinceName;
    public String regencyName;
    public int feeAmount = 0;

    /**
     * Starts at 0, so the first back press always falls through to the toast branch and creates
     * backToast before any cancel() can run.
     */
    public long lastBackTime;

    public Toast backToast;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_daftar_event_konfirmasi);
        activity = this;

        confirmButton = findViewById(R.id.rlBtn_lanjutkan);
        backButton = findViewById(R.id.rlBtn_kembali);
        closeButton = findViewById(R.id.ivClose);
        rootLayout = findViewById(R.id.rlDaftar_eventKonfirmasi);

        eventNameView = findViewById(R.id.tvIsiNama_event);
        organizerView = findViewById(R.id.tvIsiPenyelenggara);
        venueView = findViewById(R.id.tvIsiTmpt_pelaksanaan);
        scheduleView = findViewById(R.id.tvIsiWkt_pelaksanaan);
        locationDetailView = findViewById(R.id.tvIsiPkl_pelaksanaan);
        feeView = findViewById(R.id.tvIsiBiaya_pendaftaran);
        jerseyModelView = findViewById(R.id.tvIsiModel_jersey);
        jerseySizeView = findViewById(R.id.tvIsiUkuran_jersey);
        participantNameView = findViewById(R.id.tvIsiNama_peserta);
        genderView = findViewById(R.id.tvIsiJenis_kelamin);
        phoneView = findViewById(R.id.tvIsiNo_hp);
        whatsappView = findViewById(R.id.tvIsiNo_wa);
        emailView = findViewById(R.id.tvIsiEmail);

        chipCircleLayout = findViewById(R.id.rlChip_circle);
        chipTextLayout = findViewById(R.id.rlChip_text);
        chipTextView = findViewById(R.id.tvChip_text);
        chipCard = findViewById(R.id.cvChip_custom);

        // ID_event must be present, because trim() on a missing extra throws NullPointerException.
        // The three status extras may be null; they are only stored and passed on.
        eventId = getIntent().getStringExtra("ID_event").trim();
        membershipStatus = getIntent().getStringExtra("stsKeanggotaan");
        branchStatus = getIntent().getStringExtra("stsCabang");
        bankAccountStatus = getIntent().getStringExtra("stsrekening");

        // Ambil google id
        account = z.a(activity);
        // When there is no account, the login screen is opened and this one finishes without the
        // rest of onCreate.
        if(account != null)
        {
            // ambil ID google
            googleId = account.getId();
        }
        else
        {
            Intent loginIntent = new Intent(activity, ActLogin.class);
            loginIntent.putExtra("dari_act", "ActDaftarEventTambahan");
            activity.startActivity(loginIntent);
            finish();
            return;
        }

        // The event id comes before the google id in this path; the confirmation request below
        // uses the opposite order.
        String KONFIRMASI_EVENT_URL = "https://api.cycling-events.example/get_cekout_event/" + eventId + "/" + googleId;

        StringRequest eventConfirmationRequest = new StringRequest(
                Request.Method.GET,
                KONFIRMASI_EVENT_URL,
                new EventDetailResponseHandler(this),
                new KonfirmasiErrorListener(this));

        // The request is added through z.d. Whatever it returns goes to
        // EventDetailResponseHandler, and failures go to KonfirmasiErrorListener; both hold this
        // activity.
        z.d(activity).add(eventConfirmationRequest);

        // Re-posts itself every 100 ms and re-applies the pressed colour each time, until the
        // touch listener removes it on the next non-down event.
        final Runnable confirmBlinkRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                confirmButton.setBackgroundColor(Color.parseColor("#70DA0B45"));
                confirmButton.postDelayed(this, 100);
            }
        };

        // Each branch returns. Without the return, a tap that sets "false" would fall into the
        // second check and flip straight back to "true", so the chip would never change.
        chipCard.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // merubah true ke false
                        if(agreedState.equals("true"))
                        {
                            agreedState = "false";
                            chipCircleLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            chipCard.setCardBackgroundColor(Color.parseColor("#da0b45"));
                            chipTextLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            chipTextView.setText("YES");
                            chipTextView.setTextSize(13);
                            return;
                        }

                        // merubah false ke true
                        if(agreedState.equals("false"))
                        {
                            agreedState = "true";
                            chipCircleLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            chipCard.setCardBackgroundColor(Color.parseColor("#CECECE"));
                            chipTextLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            chipTextView.setText("NO");
                            chipTextView.setTextSize(14);
                            return;
                        }
                    }
                }
        );

        // Returning true keeps this listener receiving the rest of the gesture after ACTION_DOWN.
        // Only ACTION_UP can send the request; any other action, such as a move, just restores the
        // colour and stops the blink.
        confirmButton.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        if (event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            confirmButton.setBackgroundColor(Color.parseColor("#70DA0B45"));
                            // The blink only starts if the press outlasts the long-press timeout;
                            // a quick tap is lifted before then, and the callback is removed.
                            v.postDelayed(confirmBlinkRunnable, ViewConfiguration.getLongPressTimeout());
                        }
                        else
                        {
                            if (event.getAction() == MotionEvent.ACTION_UP)
                            {
                                // A chip that was never tapped, or tapped back to NO, leaves the
                                // state at "true", so lifting the finger only shows the toast and
                                // queues nothing.
                                if(agreedState.equals("true"))
                                {
                                    Toast.makeText(activity, "mohon setujui", Toast.LENGTH_SHORT).show();

                                }

                                // Runs only when the chip shows YES.
                                if(!agreedState.equals("true"))
                                {
                                    String KONFIRMASI_REQUEST_URL = "https://api.cycling-events.example/konfirmasi/" + googleId + "/" + eventId;

                                    // The dialog is handed to both listeners, so whichever one
                                    // the request returns to closes it.
                                    ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Tunggu...", true);
                                    StringRequest konfirmasiRequest = new StringRequest(
                                            Request.Method.GET,
                                            KONFIRMASI_REQUEST_URL,
                                            new KonfirmasiResponseListener(ActDaftarEventKonfirmasi.this, progressDialog),
                                            new ConfirmErrorListener(ActDaftarEventKonfirmasi.this, progressDialog));
                                    z.d(activity).add(konfirmasiRequest);
                                }
                            }
                            // Runs for every non-down event, including ACTION_UP after a request
                            // is queued. It puts back the resting colour and cancels any pending
                            // or repeating blink.
                            confirmButton.setBackgroundColor(Color.parseColor("#da0b45"));
                            v.removeCallbacks(confirmBlinkRunnable);
                        }
                        return true;
                    }
                }
        );

        // Same repeating pattern as the confirm blink, using the grey back-button colours.
        final Runnable cancelBlinkRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                backButton.setBackgroundColor(Color.parseColor("#708F8F8F"));
                backButton.postDelayed(this, 100);
            }
        };
        // Same touch handling as the confirm button. ACTION_UP leaves for the emergency step and
        // forwards the four extras this screen received, so that step can rebuild its state.
        backButton.setOnTouchListener(
                new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        if(event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            backButton.setBackgroundColor(Color.parseColor("#708F8F8F"));
                            v.postDelayed(cancelBlinkRunnable, ViewConfiguration.getLongPressTimeout());
                        }
                        else
                        {
                            if(event.getAction() == MotionEvent.ACTION_UP)
                            {
                                Intent emergencyIntent = new Intent(activity, ActDaftarEventEmergency.class);
                                emergencyIntent.putExtra("ID_event", eventId);
                                emergencyIntent.putExtra("stsKeanggotaan", membershipStatus);
                                emergencyIntent.putExtra("stsCabang", branchStatus);
                                emergencyIntent.putExtra("stsrekening", bankAccountStatus);
                                activity.startActivity(emergencyIntent);
                                finish();
                            }
                            backButton.setBackgroundColor(Color.parseColor("#8F8F8F"));
                            v.removeCallbacks(cancelBlinkRunnable);
                        }
                        return true;
                    }
                }
        );

        // Each tap inflates a new popup and replaces exitPopup. The final true makes the window
        // focusable, and setElevation is only called from Lollipop up, where the method exists.
        closeButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView = inflater.inflate(R.layout.pop_up_exit, null);

                        exitPopup = new PopupWindow(
                                popupView,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                true
                        );

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        {
                            exitPopup.setElevation(5.0f);
                        }

                        // Centred over the window that holds rootLayout; MATCH_PARENT sizes make
                        // it cover that window.
                        exitPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

                        RelativeLayout ya = popupView.findViewById(R.id.rlYa);
                        RelativeLayout tidak = popupView.findViewById(R.id.rlTidak);

                        // The yes and no rows each get their own blink runnable and touch
                        // listener, built with this activity and the row view; their actions live
                        // in those classes.
                        final ConfirmBlinkRunnable yaConfirmBlinkRunnable = new ConfirmBlinkRunnable(ActDaftarEventKonfirmasi.this, ya);
                        ya.setOnTouchListener(new ConfirmTouchListener(ActDaftarEventKonfirmasi.this, ya, yaConfirmBlinkRunnable));

                        final BlinkRunnable tidakBlinkRunnable = new BlinkRunnable(ActDaftarEventKonfirmasi.this, tidak);
                        tidak.setOnTouchListener(new ConfirmCancelTouchListener(ActDaftarEventKonfirmasi.this, tidak, tidakBlinkRunnable));
                    }
                }
        );
    }

    /**
     * Static and given the activity explicitly, so listener classes can start the lookup. The
     * whole province list is fetched, and provinceId goes only to KonfirmasiNameResponseHandler,
     * not into the URL.
     */
    public static void getProvinceName(ActDaftarEventKonfirmasi konfirmasi, String provinceId)
    {
        String GET_PROVINCE_URL = "https://cycling-events.example/site/wp-content/uploads/data-indonesia-master/propinsi.json";

        JsonArrayRequest getProvinceRequest = new JsonArrayRequest(
                Request.Method.GET,
                GET_PROVINCE_URL,
                null,
                new KonfirmasiNameResponseHandler(konfirmasi, provinceId),
                new ConfirmationErrorListener(konfirmasi));

        z.d(konfirmasi).add(getProvinceRequest);
    }

    /**
     * The regency list file is chosen by provinceId. regencyId only goes to NameLookupListener, so
     * the list fetched for a province is the same whatever regency is asked for.
     */
    public static void getDistrictName(ActDaftarEventKonfirmasi konfirmasi, String provinceId, final String regencyId)
    {
        String GET_REGENCY_URL = "https://cycling-events.example/site/wp-content/uploads/data-indonesia-master/kabupaten/" + provinceId + ".json";

        JsonArrayRequest getRegencyRequest = new JsonArrayRequest(
                Request.Method.GET,
                GET_REGENCY_URL,
                null,
                new NameLookupListener(konfirmasi, regencyId),
                new ConfirmErrorListener(konfirmasi));

        z.d(konfirmasi).add(getRegencyRequest);
    }

    /**
     * A second press within 2000 ms of the previous one leaves. For example, a press at 10000 then
     * one at 11500 leaves, since 12000 > 11500; a press at 12500 instead shows the toast again.
     * lastBackTime is updated on every press.
     */
    @Override
    public void onBackPressed()
    {
        if (lastBackTime + 2000L > System.currentTimeMillis())
        {
            backToast.cancel();

            Intent emergencyIntent = new Intent(activity, ActDaftarEventEmergency.class);
            emergencyIntent.putExtra("ID_event", eventId);
            emergencyIntent.putExtra("stsKeanggotaan", membershipStatus);
            emergencyIntent.putExtra("stsCabang", branchStatus);
            emergencyIntent.putExtra("stsrekening", bankAccountStatus);
            activity.startActivity(emergencyIntent);
            finish();
        }
        else
        {
            backToast = Toast.makeText(this, "Tekan back 1x lagi untuk kembali!", Toast.LENGTH_LONG);
            backToast.show();
        }
        lastBackTime = System.currentTimeMillis();
    }
}
