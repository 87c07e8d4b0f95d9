/*
 * Runs a registration form that collects an emergency contact, a jersey model and size, and a
 * community name for one event. onCreate reads the event id and status strings from the launching
 * intent. If the account lookup returns null it goes to the login screen; otherwise it requests
 * the user's saved emergency data and wires every control. The jersey sections and the poster link
 * call loadJersey with a category string that is passed on to the response listener. The continue
 * button blinks every empty row and POSTs only when all six values are non-empty. The back button,
 * a double back press and the close popup's controls lead away. The title views, section views,
 * the chosen model and size, and the open flags are static, so every instance shares them.
 */
package id.nci.agendagowes;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import app.agenda.ui.model.JerseyItem;
import app.agenda.ui.model.JerseyItem2;
import app.agenda.ui.EmergencyErrorListener;
import app.agenda.ui.EmergencyJerseyResponseListener;
import app.agenda.ui.EmergencyErrorListener2;
import app.agenda.ui.EmergencyResponseListener2;
import app.agenda.ui.EmergencyIgnoreErrorListener;
import app.agenda.ui.EmergencyRegisterRequest;
import app.agenda.ui.RequiredFieldWatcher;
import app.agenda.ui.HighlightRunnable;
import app.agenda.ui.EmergencyTouchListener;
import app.agenda.ui.PulseRunnable;
import app.agenda.ui.EmergencyTouchListener2;
import app.agenda.ui.EmergencyDismissListener;
import app.agenda.ui.EmergencyResponseListener;

import java.util.ArrayList;
import java.util.List;

public class ActDaftarEventEmergency extends AppCompatActivity {
    /**
     * The text of these two title views serves as the model and size values that the continue
     * handler checks for emptiness.
     */
    public static TextView tvTitle_mdlJersey;
    public static TextView tvTitle_ukuranJersey;
    /**
     * These static strings, not the title text, are what the POST sends for size and model. This
     * class never assigns them, so they hold whatever was last stored, possibly null.
     */
    public static String ukuran_jersey;
    public static String model_jersey;
    public static RelativeLayout rlContent_mdlJersey;
    public static RelativeLayout rlContent_ukuranJersey;
    public static ImageView ivIc_mdlJersey;
    public static ImageView ivIc_ukuranJersey;
    /**
     * True means the section is expanded. Because the flags are static they outlive an instance,
     * so onCreate resets both.
     */
    public static Boolean isOpen_mdlJersey = true;
    public static Boolean isOpen_ukuranJersey = true;
    public Activity activity;
    public RelativeLayout rlBtn_lanjutkan;
    public RelativeLayout rlBtn_kembali;
    public ImageView ivClose;
    public RelativeLayout rlNotif;
    public TableRow tr1, tr2, tr3, tr4, tr5, tr6;
    public EditText etNama_kontak, etHub_kontak, etNo_kontak, etNama_komunitas;
    public String id_event, status_anggota, status_cabang, status_rekening, userId;
    public GoogleSignInAccount account;
    public List<JerseyItem> items;
    public List<JerseyItem2> itemsUkuran;
    public RecyclerView rvModelJersey, rvUkuranJersey;
    public TextView tvStatus_model, tvStatus_ukuran, tvBtn_lhtJersey;
    public RelativeLayout rlCtgr_ukuranJersey, rlCtgr_mdlJersey;
    /**
     * Each animator is replaced whenever its field is found empty on a release, and the watcher
     * added at that moment keeps the animator that was current then.
     */
    public ObjectAnimator nameAnimator, hubAnimator, phoneAnimator, jerseyAnimator, sizeAnimator, teamAnimator;
    /**
     * Each open creates a new window and overwrites the matching field, so these hold only the
     * latest popup.
     */
    public PopupWindow popupPoster, popupExit;
    public RelativeLayout rlDaftar_eventTambahan;
    /**
     * Read by showPosterPopup and never assigned in this class.
     */
    public String url_poster;
    /**
     * Epoch milliseconds of the last back press, 0 until the first one, which is why the first
     * press always takes the toast branch.
     */
    public long backPressedTime;
    public Toast backToast;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_daftar_event_emergency);

        // Lets the lambdas, anonymous listeners and static helpers reach the activity without
        // qualifying this.
        activity = this;
        // A new screen shows both jersey sections open, as its layout does.
        isOpen_mdlJersey = isOpen_ukuranJersey = true;

        rlBtn_lanjutkan = findViewById(R.id.rlBtn_lanjutkan);
        rlBtn_kembali = findViewById(R.id.rlBtn_kembali);
        ivClose = findViewById(R.id.ivClose);
        rlDaftar_eventTambahan = findViewById(R.id.rlDaftar_eventTambahan);
        rlNotif = findViewById(R.id.rlNotif);
        etNama_kontak = findViewById(R.id.etNama_kontak);
        etHub_kontak = findViewById(R.id.etHub_kontak);
        etNo_kontak = findViewById(R.id.etNo_kontak);
        rvModelJersey = findViewById(R.id.rvData_mdlJersey);
        rvUkuranJersey = findViewById(R.id.rvData_ukuranJersey);
        etNama_komunitas = findViewById(R.id.etNama_komunitas);
        tvStatus_model = findViewById(R.id.tvStatus_model);
        tvStatus_ukuran = findViewById(R.id.tvStatus_ukuran);
        tvBtn_lhtJersey = findViewById(R.id.tvBtn_lhtJersey);
        tvTitle_mdlJersey = findViewById(R.id.tvTitle_mdlJersey);
        tvTitle_ukuranJersey = findViewById(R.id.tvTitle_ukuranJersey);
        rlCtgr_mdlJersey = findViewById(R.id.rlTitle_mdlJersey);
        rlContent_mdlJersey = findViewById(R.id.rlContent_mdlJersey);
        ivIc_mdlJersey = findViewById(R.id.ivIc_mdlJersey);
        rlCtgr_ukuranJersey = findViewById(R.id.rlTitle_ukuranJersey);
        rlContent_ukuranJersey = findViewById(R.id.rlContent_ukuranJersey);
        ivIc_ukuranJersey = findViewById(R.id.ivIc_ukuranJersey);

        tr1 = findViewById(R.id.tr1);
        tr2 = findViewById(R.id.tr2);
        tr3 = findViewById(R.id.tr3);
        tr4 = findViewById(R.id.tr4);
        tr5 = findViewById(R.id.tr5);
        tr6 = findViewById(R.id.tr6);

        // getStringExtra yields null for a missing extra, and a null id_event then appears as the
        // text "null" in the request paths.
        id_event = getIntent().getStringExtra("ID_event");
        status_anggota = getIntent().getStringExtra("stsKeanggotaan");
        status_cabang = getIntent().getStringExtra("stsCabang");
        status_rekening = getIntent().getStringExtra("stsrekening");

        // Only null versus non-null matters here: with no account the user goes to login, and
        // finish plus return stop onCreate before any request or listener runs with a null userId.
        account = z.a(activity);

        if (account != null){
            userId = account.getId();
        } else {
            Intent intent = new Intent(activity, ActLogin.class);
            intent.putExtra("dari_act","ActDaftarEventTambahan");
            activity.startActivity(intent);
            finish();
            return;
        }

        loadEmergencyData();

        rvModelJersey.setHasFixedSize(true);
        rvModelJersey.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

        rvUkuranJersey.setHasFixedSize(true);
        rvUkuranJersey.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

        rlCtgr_mdlJersey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an open section collapses it. Tapping a closed one fetches the list
                // again under the "model" category, then empties items and shows the content, so
                // every reopen refetches. The equals call unboxes nothing, yet it would throw if
                // the flag were null, which onCreate prevents.
                if (isOpen_mdlJersey.equals(true)){
                    ivIc_mdlJersey.setImageResource(R.drawable.ic_collapse_close_merah);
                    isOpen_mdlJersey = false;
                    rlContent_mdlJersey.setVisibility(View.GONE);
                } else {
                    loadJersey(ActDaftarEventEmergency.this, "model");
                    items = new ArrayList<>();
                    ivIc_mdlJersey.setImageResource(R.drawable.ic_collapse_open_merah);
                    isOpen_mdlJersey = true;
                    rlContent_mdlJersey.setVisibility(View.VISIBLE);
                }
            }
        });

        rlCtgr_ukuranJersey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the model section for sizes, using the "ukuran" category and
                // itemsUkuran.
                if (isOpen_ukuranJersey.equals(true)){
                    ivIc_ukuranJersey.setImageResource(R.drawable.ic_collapse_close_merah);
                    isOpen_ukuranJersey = false;
                    rlContent_ukuranJersey.setVisibility(View.GONE);
                } else {
                    loadJersey(ActDaftarEventEmergency.this, "ukuran");
                    itemsUkuran = new ArrayList<>();
                    ivIc_ukuranJersey.setImageResource(R.drawable.ic_collapse_open_merah);
                    isOpen_ukuranJersey = true;
                    rlContent_ukuranJersey.setVisibility(View.VISIBLE);
                }
            }
        });

        // After its first run this reposts itself every 100 ms and keeps repainting the highlight
        // while the finger stays down. Only removeCallbacks in the touch handler stops the chain.
        Runnable highlightRunnable = new Runnable() {
            @Override
            public void run() {
                rlBtn_lanjutkan.setBackgroundColor(Color.parseColor("#70DA0B45"));

                // Schedule the runnable to run again after a delay
                rlBtn_lanjutkan.postDelayed(this, 100); // 100 milliseconds delay
            }
        };

        // ACTION_DOWN highlights the button and arms the runnable after the long-press timeout.
        // Every other action, including moves and cancels, restores the color and cancels the
        // runnable, and only ACTION_UP validates and submits. Returning true consumes every event,
        // so no click handling on this view runs.
        rlBtn_lanjutkan.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                rlBtn_lanjutkan.setBackgroundColor(Color.parseColor("#70DA0B45"));

                // Schedule the runnable to run after a short delay
                v.postDelayed(highlightRunnable, ViewConfiguration.getLongPressTimeout());
            } else {
                if(event.getAction() == MotionEvent.ACTION_UP){

                    String nama_kontak = etNama_kontak.getText().toString();
                    String hub_kontak = etHub_kontak.getText().toString();
                    String no_kontak = etNo_kontak.getText().toString();
                    // The model and size checks read the title views, which the jersey lists
                    // presumably fill; an empty title counts as not chosen.
                    String model_jersey = tvTitle_mdlJersey.getText().toString();
                    String ukuran_jersey = tvTitle_ukuranJersey.getText().toString();
                    String nama_komunitas = etNama_komunitas.getText().toString();

                    // Each empty field gets its row blinking until text is entered
                    if (nama_kontak.equals("")){
                        tr1.setBackgroundColor(Color.parseColor("#da0b45"));
                        // The color goes white to red to white over 1500 ms and reverses forever.
                        // ArgbEvaluator is required because ofInt would otherwise interpolate the
                        // packed color ints as plain numbers and pass through unrelated colors.
                        // Starting the animator immediately overrides the solid red set just
                        // before.
                        nameAnimator = ObjectAnimator.ofInt(tr1, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                        nameAnimator.setDuration(1500);
                        nameAnimator.setEvaluator(new ArgbEvaluator());
                        nameAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        nameAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        nameAnimator.start();

                        // The watcher receives this row and this animator. A new watcher is added
                        // on every failing release, so a field tapped empty three times carries
                        // three watchers.
                        etNama_kontak.addTextChangedListener(new RequiredFieldWatcher(ActDaftarEventEmergency.this,tr1,nameAnimator));
                    }

                    if (hub_kontak.equals("")){
                        tr2.setBackgroundColor(Color.parseColor("#da0b45"));
                        hubAnimator = ObjectAnimator.ofInt(tr2, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                        hubAnimator.setDuration(1500);
                        hubAnimator.setEvaluator(new ArgbEvaluator());
                        hubAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        hubAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        hubAnimator.start();

                        etHub_kontak.addTextChangedListener(new RequiredFieldWatcher(ActDaftarEventEmergency.this,tr2,hubAnimator));
                    }

                    if (no_kontak.equals("")){
                        tr3.setBackgroundColor(Color.parseColor("#da0b45"));
                        phoneAnimator = ObjectAnimator.ofInt(tr3, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                        phoneAnimator.setDuration(1500);
                        phoneAnimator.setEvaluator(new ArgbEvaluator());
                        phoneAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        phoneAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        phoneAnimator.start();

                        etNo_kontak.addTextChangedListener(new RequiredFieldWatcher(ActDaftarEventEmergency.this,tr3,phoneAnimator));
                    }

                    if (model_jersey.equals("")){
                        tr4.setBackgroundColor(Color.parseColor("#da0b45"));
                        jerseyAnimator = ObjectAnimator.ofInt(tr4, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                        jerseyAnimator.setDuration(1500);
                        jerseyAnimator.setEvaluator(new ArgbEvaluator());
                        jerseyAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        jerseyAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        jerseyAnimator.start();

                        tvTitle_mdlJersey.addTextChangedListener(new RequiredFieldWatcher(ActDaftarEventEmergency.this,tr4,jerseyAnimator));
                    }

                    if (ukuran_jersey.equals("")){
                        tr5.setBackgroundColor(Color.parseColor("#da0b45"));
                        sizeAnimator = ObjectAnimator.ofInt(tr5, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                        sizeAnimator.setDuration(1500);
                        sizeAnimator.setEvaluator(new ArgbEvaluator());
                        sizeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        sizeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        sizeAnimator.start();

                        tvTitle_ukuranJersey.addTextChangedListener(new RequiredFieldWatcher(ActDaftarEventEmergency.this,tr5,sizeAnimator));
                    }

                    if (nama_komunitas.equals("")){
                        tr6.setBackgroundColor(Color.parseColor("#da0b45"));
                        teamAnimator = ObjectAnimator.ofInt(tr6, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                        teamAnimator.setDuration(1500);
                        teamAnimator.setEvaluator(new ArgbEvaluator());
                        teamAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        teamAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        teamAnimator.start();

                        etNama_komunitas.addTextChangedListener(new RequiredFieldWatcher(ActDaftarEventEmergency.this,tr6,teamAnimator));
                    }

                    // Any empty value shows the notice and a toast, and nothing is sent.
                    if (nama_kontak.equals("") || hub_kontak.equals("") || no_kontak.equals("") || model_jersey.equals("") || ukuran_jersey.equals("") || nama_komunitas.equals("")){
                        rlNotif.setVisibility(View.VISIBLE);
                        Toast.makeText(activity,"Belum terisi semua :(", Toast.LENGTH_SHORT).show();
                    }

                    // This condition is the exact negation of the one above, so exactly one of the
                    // two blocks runs on each release.
                    if (!nama_kontak.equals("") && !hub_kontak.equals("") && !no_kontak.equals("") && !model_jersey.equals("") && !ukuran_jersey.equals("") && !nama_komunitas.equals("")){
                        String url_postFile = "https://service.cyclehub.example/create_emergen";

                        // This is an indeterminate dialog that the user cannot dismiss by tapping.
                        // It is handed to both listeners along with the request.
                        ProgressDialog loading = ProgressDialog.show(activity,"","Tunggu...",true);

                        // The request we'll execute
                        EmergencyRegisterRequest emergencyRequest = new EmergencyRegisterRequest(ActDaftarEventEmergency.this, Request.Method.POST, url_postFile,
                                new EmergencyResponseListener2(ActDaftarEventEmergency.this, loading) , new EmergencyIgnoreErrorListener(ActDaftarEventEmergency.this, loading), nama_kontak, hub_kontak, no_kontak, ActDaftarEventEmergency.model_jersey, ActDaftarEventEmergency.ukuran_jersey, nama_komunitas) ;

                        // POST request
                        z.d(activity).add(emergencyRequest);
                    }
                }

                // Runs for every non-DOWN event, so a drag also drops the highlight and cancels
                // the pending repaint.
                rlBtn_lanjutkan.setBackgroundColor(Color.parseColor("#da0b45"));
                v.removeCallbacks(highlightRunnable);
            }

            return true;
        });

        // Uses the same press-and-hold highlight as the continue button, in translucent grey.
        Runnable highlightRunnableKembali = new Runnable() {
            @Override
            public void run() {
                rlBtn_kembali.setBackgroundColor(Color.parseColor("#708F8F8F"));

                // Schedule the runnable to run again after a delay
                rlBtn_kembali.postDelayed(this, 100); // 100 milliseconds delay
            }
        };

        rlBtn_kembali.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                rlBtn_kembali.setBackgroundColor(Color.parseColor("#708F8F8F"));

                // Schedule the runnable to run after a short delay
                v.postDelayed(highlightRunnableKembali, ViewConfiguration.getLongPressTimeout());
            } else {
                // Only a release navigates: it opens the event profile screen with the same event
                // id and finishes this one. A move or cancel just restores the grey.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    Intent intent = new Intent(activity, ActDaftarEventProfile.class);
                    intent.putExtra("ID_event",id_event);
                    activity.startActivity(intent);
                    finish();
                }

                rlBtn_kembali.setBackgroundColor(Color.parseColor("#8F8F8F"));
                v.removeCallbacks(highlightRunnableKembali);
            }

            return true;
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a fresh popup. The fourth constructor argument makes it
                // focusable so it receives touches and the back key, and setElevation exists only
                // from API 21.
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.pop_up_exit, null);

                popupExit = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupExit.setElevation(5.0f);
                }

                popupExit.showAtLocation(rlDaftar_eventTambahan, Gravity.CENTER, 0, 0);

                RelativeLayout rlYa = popupView.findViewById(R.id.rlYa);
                RelativeLayout rlTidak = popupView.findViewById(R.id.rlTidak);

                // The Yes and No buttons each get a runnable bound to their own view, handed to
                // their touch listeners.
                HighlightRunnable highlightRunnableYa = new HighlightRunnable(ActDaftarEventEmergency.this, rlYa);

                rlYa.setOnTouchListener(new EmergencyTouchListener(ActDaftarEventEmergency.this, rlYa, highlightRunnableYa));

                PulseRunnable pulseRunnable = new PulseRunnable(ActDaftarEventEmergency.this,rlTidak);

                rlTidak.setOnTouchListener(new EmergencyTouchListener2(ActDaftarEventEmergency.this, rlTidak, pulseRunnable));

            }
        });

        tvBtn_lhtJersey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The poster link fetches the same jersey endpoint as the sections and differs
                // only in the "Eposter" category passed to the listener.
                loadJersey(ActDaftarEventEmergency.this, "Eposter");
            }
        });
    }

    /**
     * This is a GET request for this user's saved emergency data for this event. A null
     * userId or id_event becomes the text "null" in the path.
     */
    private void loadEmergencyData(){
        // userId is non-null here, because onCreate returns before this call when the account is
        // null.
        String url = "https://service.cyclehub.example/get_emergensi/" + userId + "/" + id_event;

        // The success listener receives this activity, and its failure path goes to
        // EmergencyErrorListener.
        StringRequest request = new StringRequest(Request.Method.GET, url, new EmergencyResponseListener(this), new EmergencyErrorListener(this));
        z.d(activity).add(request);
    }

    /**
     * Static, so the listener classes can trigger a reload through the activity they hold. The URL
     * depends only on the event, so every category fetches the same list, and ctgr matters only to
     * EmergencyJerseyResponseListener.
     */
    public static void loadJersey(ActDaftarEventEmergency emergency, String ctgr){
        String jerseyURL = "https://service.cyclehub.example/get_jersey/" + emergency.id_event;

        StringRequest request = new StringRequest(Request.Method.GET, jerseyURL, new EmergencyJerseyResponseListener(emergency, ctgr), new EmergencyErrorListener2(emergency));
        z.d(emergency.activity).add(request);
    }

    public static void showPosterPopup(ActDaftarEventEmergency emergency){
        // Uses emergency.activity instead of this because the method is static.
        LayoutInflater inflater = (LayoutInflater) emergency.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_up_show_images, null);

        // A new full-screen focusable window replaces any earlier popupPoster reference, anchored
        // centered on the form's root layout.
        emergency.popupPoster = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            emergency.popupPoster.setElevation(5.0f);
        }
        emergency.popupPoster.showAtLocation(emergency.rlDaftar_eventTambahan, Gravity.CENTER,0,0);

        TouchImageView mImageView = popupView.findViewById(R.id.ivE_poster);
        ImageView ivBack = popupView.findViewById(R.id.ivBack);

        // Loads whatever url_poster holds when the popup opens into the zoomable view, with no
        // callback.
        Picasso.get().load(emergency.url_poster).into(mImageView,null);

        // The back icon's listener gets the activity, through which it can reach popupPoster.
        ivBack.setOnClickListener(new EmergencyDismissListener(emergency));
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms sets backPressedTime to 10000 and shows the toast. A second
        // press at 11500 passes because 12000 > 11500, so the app returns to the profile screen. A
        // press at 12500 would fail the check, show the toast again and restart the window.
        // backToast is set whenever this branch can pass, because the first press always takes the
        // else branch.
        if (backPressedTime+2000 > System.currentTimeMillis()) {
            backToast.cancel();
            Intent intent = new Intent(activity, ActDaftarEventProfile.class);
            intent.putExtra("ID_event", id_event);
            activity.startActivity(intent);
            finish();
        } else {
            backToast =Toast.makeText(this, "Tekan back 1x lagi untuk kembali!", Toast.LENGTH_LONG);
            backToast.show();
        }
        // Updated on both branches, so each press starts a new two-second window measured from
        // itself.
        backPressedTime = System.currentTimeMillis();
    }
}
