/*
 * Runs the profile form screen. It needs a non-null GoogleSignInAccount from z.a, fills the name
 * and email from it, then requests the stored profile for that account ID and hands the reply to
 * ProfileResponseListener. Three sections and two pickers open and close by toggling Boolean flags
 * together with an icon and a visibility change, and the province and regency lists are fetched as
 * JSON arrays each time their section opens. On release of the continue button every required
 * field is checked, and only a fully filled form with an avatar drawable is posted together with
 * the avatar bitmap. Tapping the avatar opens a content picker whose result, with request code 1,
 * is size-checked before it is shown.
 */
package id.nci.agendagowes;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.AddressItem;
import app.agenda.ui.ProfileErrorListener4;
import app.agenda.ui.ProfileGridResponse;
import app.agenda.ui.ProfileBirthDateListener;
import app.agenda.ui.ProfileDateListener;
import app.agenda.ui.ProfileErrorListener;
import app.agenda.ui.ProfileNameResponseListener;
import app.agenda.ui.ProfileOptionRadioListener;
import app.agenda.ui.ProfileRadioListener;
import app.agenda.ui.ProfileResponseListener;
import app.agenda.ui.ProfileUpdateRequest;
import app.agenda.ui.ProfileUploadErrorListener;
import app.agenda.ui.ProfileUploadListener;
import app.agenda.ui.ProfileVolleyErrorListener;
import app.agenda.ui.ProfileErrorListener2;
import app.agenda.ui.ProfileListResponse;
import app.agenda.ui.RequiredFieldWatcher;

import b.r.z;

import app.core.util.text.AppHelper;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fields are public, and the province and regency views, flags and selected IDs are static, so
 * they belong to the class rather than to one screen and are overwritten each time a new instance
 * runs onCreate.
 */
public class ActProfile extends AppCompatActivity {
    /**
     * Set in onCreate from z.a; when it is null the screen finishes before any other wiring
     * happens.
     */
    public GoogleSignInAccount account;
    public Activity activity;
    public RelativeLayout kembaliButton, lanjutkanButton;
    public ImageView backButton;
    /**
     * Account ID from getId, appended to the profile URL in onCreate; a null account never reaches
     * that point.
     */
    public String userId;

    //collapse
    public TableRow namaRow,panggilanRow,tmptLahirRow,tglLahirRow,jenisKelaminRow,golDarahRow,pekerjaanRow,provinsiRow,kotaRow,alamatRow,kodePosRow,noHpRow,whatsappRow,emailRow;
    /**
     * One pulsing animator per required row, created anew on every failed submit and then handed
     * to AppHelper.showFieldError or to a RequiredFieldWatcher.
     */
    public ObjectAnimator namaAnimator, panggilanAnimator, tmptLahirAnimator, tglLahirAnimator, jenisKelaminAnimator, golDarahAnimator, pekerjaanAnimator, provinsiAnimator, kotaAnimator;
    public ObjectAnimator alamatAnimator, kodePosAnimator, noHpAnimator, whatsappAnimator, emailAnimator;
    /**
     * Title layouts receive the clicks and content layouts are the parts that are shown or hidden.
     */
    public RelativeLayout dataDiriTitleLayout, dataDiriContentLayout,
            domisiliTitleLayout, domisiliContentLayout, kontakTitleLayout, kontakContentLayout;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout provinsiTitleLayout, kotaTitleLayout, provinsiContentLayout, kotaContentLayout;
    /**
     * Icons switch between the open and closed drawables in step with the matching flag.
     */
    public ImageView dataDiriCollapseIcon, domisiliCollapseIcon, kontakCollapseIcon;
    /**
     * Boxed flags compared with equals(true); all three main sections start open.
     */
    public Boolean dataDiriExpanded = true, domisiliExpanded = true, kontakExpanded = true;
    @SuppressLint("StaticFieldLeak")
    public static ImageView provinsiCollapseIcon, kotaCollapseIcon;
    /**
     * Both pickers start closed, but because these are static and the initializer runs only once
     * per class load, a value left true by an earlier instance carries into the next one.
     */
    public static Boolean provinsiExpanded = false, kotaExpanded = false;

    //profile
    public TextView namaText, emailInfoText, jenisKelaminText, golDarahText, tglLahirText, imgStatusText;
    /**
     * Static and reassigned in onCreate; kotaValidasiText, not kotaText, is the view the regency
     * validation watches.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView provinsiText, kotaText, kotaValidasiText;
    /**
     * Free-text inputs; each is read at release time and must not be empty.
     */
    public EditText namaInput, panggilanInput, tmptLahirInput, pekerjaanInput, alamatInput, kodePosInput, noHpInput, whatsappInput, emailInput;
    public RadioGroup golDarahGroup, jenisKelaminGroup;
    public RadioButton golDarahButton, jenisKelaminButton;
    /**
     * Chosen blood group and sex; this class never assigns them, and submit treats null as
     * missing.
     */
    public String golDarah, jenisKelamin;
    /**
     * Tapping this view opens the image picker, and its drawable must be non-null for the upload
     * to run.
     */
    public CircleImageView avatarImage;
    /**
     * Avatar sent with the update; set from the picker result, and again from the avatar view on
     * each button release.
     */
    public Bitmap avatarBitmap;

    //address
    public RecyclerView provinsiRecyclerView, kotaRecyclerView;
    /**
     * Each list is replaced with a new empty list every time its section is opened, before the
     * fetch.
     */
    public List<AddressItem> provinsiList, kotaList;
    /**
     * Null means nothing chosen; the regency click and submit both test for null, and this class
     * only reads these IDs.
     */
    public static String selectedProvinsiId, selectedKotaId;

    //date picker
    public SimpleDateFormat dateFormat;
    /**
     * Recreated on every tap of the date text.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * When null, the picker opens on today's date; when non-null, the stored day, month and year
     * reopen it, and this value is what gets uploaded.
     */
    public String tglLahir;
    /**
     * The month is passed straight to DatePickerDialog, which counts months from zero like
     * Calendar.MONTH.
     */
    public int tglLahirDay, tglLahirMonth, tglLahirYear;

    /**
     * Starts a settings screen and finishes this one before calling super, so back leads to
     * settings.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(activity, ActSettings.class));
        finish();
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the lookups below, otherwise findViewById finds nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);
        // Kept as a field so the anonymous listeners and toasts can use the activity as their
        // context.
        activity = this;
        kembaliButton = findViewById(R.id.rlBtn_kembali);
        lanjutkanButton = findViewById(R.id.rlBtn_lanjutkan);
        backButton = findViewById(R.id.ivBack);

        namaRow = findViewById(R.id.tr1);
        panggilanRow = findViewById(R.id.tr2);
        tmptLahirRow = findViewById(R.id.tr3);
        tglLahirRow = findViewById(R.id.tr4);
        jenisKelaminRow = findViewById(R.id.tr5);
        golDarahRow = findViewById(R.id.tr6);
        pekerjaanRow = findViewById(R.id.tr7);
        provinsiRow = findViewById(R.id.tr8);
        kotaRow = findViewById(R.id.tr9);
        alamatRow = findViewById(R.id.tr10);
        kodePosRow = findViewById(R.id.tr11);
        noHpRow = findViewById(R.id.tr12);
        whatsappRow = findViewById(R.id.tr13);
        emailRow = findViewById(R.id.tr14);

        dataDiriTitleLayout = findViewById(R.id.rlTitle_Datadiri);
        dataDiriContentLayout = findViewById(R.id.rlContent_Datadiri);
        dataDiriCollapseIcon = findViewById(R.id.ivIcon_collapseIn);
        domisiliTitleLayout = findViewById(R.id.rlTitle_Domisili);
        domisiliContentLayout = findViewById(R.id.rlContent_Domisili);
        domisiliCollapseIcon = findViewById(R.id.ivIcon_collapseIn1);
        kontakTitleLayout = findViewById(R.id.rlTitle_Kontak);
        kontakContentLayout = findViewById(R.id.rlContent_Kontak);
        kontakCollapseIcon = findViewById(R.id.ivIcon_collapseIn2);
        provinsiTitleLayout = findViewById(R.id.rlTitle_provinsi);
        provinsiContentLayout = findViewById(R.id.rlContent_provinsi);
        provinsiCollapseIcon = findViewById(R.id.ivCollapse_provinsi);
        kotaTitleLayout = findViewById(R.id.rlTitle_kota);
        kotaContentLayout = findViewById(R.id.rlContent_kota);
        kotaCollapseIcon = findViewById(R.id.ivCollapse_kota);
        avatarImage = findViewById(R.id.civAvatar);
        imgStatusText = findViewById(R.id.tvStatus_imgPreview);
        namaText = findViewById(R.id.tvNama);
        emailInfoText = findViewById(R.id.tvEmail);
        namaInput = findViewById(R.id.etNama);
        panggilanInput = findViewById(R.id.etPanggilan);
        tmptLahirInput = findViewById(R.id.etTmpt_lahir);
        tglLahirText = findViewById(R.id.tvTgl_Lahir);
        jenisKelaminText = findViewById(R.id.tvJns_kelamin);
        golDarahText = findViewById(R.id.tvGol_darah);
        pekerjaanInput = findViewById(R.id.etPekerjaan);
        provinsiText = findViewById(R.id.tvProvinsi);
        kotaText = findViewById(R.id.tvKota);
        kotaValidasiText = findViewById(R.id.tvKota_validasi);
        alamatInput = findViewById(R.id.etAlamat);
        kodePosInput = findViewById(R.id.etKode_pos);
        noHpInput = findViewById(R.id.etNo_hp);
        whatsappInput = findViewById(R.id.etWhatsapp);
        emailInput = findViewById(R.id.etEmail);
        golDarahGroup = findViewById(R.id.rgGol_Darah);
        jenisKelaminGroup = findViewById(R.id.rgJenis_Kelamin);
        provinsiRecyclerView = findViewById(R.id.rvDataProvinsi);
        kotaRecyclerView = findViewById(R.id.rvDataKotaKab);

        // The result of z.a decides whether the screen runs at all.
        account = z.a(activity);
        if (account != null) {
            userId = account.getId();
            namaInput.setText(account.getDisplayName());
            // Prefills name and email from the account; the profile reply may overwrite them
            // later.
            emailInput.setText(account.getEmail());
        } else {
            // With no account, go to login, passing extra dari_act so the login screen knows this
            // screen sent the user.
            Intent intent = new Intent(activity, ActLogin.class);
            intent.putExtra("dari_act", "ActProfile");
            activity.startActivity(intent);

            // The return is needed: the rest of onCreate builds a URL from userId and wires up a
            // screen that is already finishing.
            finish();
            return;
        }

        //volley ini direct buat ngisi profile awal
        String url = AppHelper.concat("https://api.service.example/get_profileku/", userId);
        // Profile GET for this user; an ID of 123 gives .../get_profileku/123. The reply goes to
        // ProfileResponseListener and failures go to ProfileErrorListener.
        StringRequest jsonProfileRequest = new StringRequest(Request.Method.GET, url, new ProfileResponseListener(this), new ProfileErrorListener(this));
        z.d(activity).add(jsonProfileRequest);

        // Collapsing is done inline, while expanding goes through expandDataDiri, which is public
        // and can also be called from outside this class.
        dataDiriTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataDiriExpanded.equals(true)) {
                    dataDiriCollapseIcon.setImageResource(R.drawable.ic_collapse_closed);
                    dataDiriExpanded = false;
                    dataDiriContentLayout.setVisibility(View.GONE);
                } else {
                    expandDataDiri();
                }
            }
        });

        // Same toggle for the domicile section, done inline in both directions.
        domisiliTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (domisiliExpanded.equals(true)) {
                    domisiliCollapseIcon.setImageResource(R.drawable.ic_collapse_closed);
                    domisiliExpanded = false;
                    domisiliContentLayout.setVisibility(View.GONE);
                } else {
                    domisiliCollapseIcon.setImageResource(R.drawable.ic_collapse_open);
                    domisiliExpanded = true;
                    domisiliContentLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle for the contact section.
        kontakTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kontakExpanded.equals(true)) {
                    kontakCollapseIcon.setImageResource(R.drawable.ic_collapse_closed);
                    kontakExpanded = false;
                    kontakContentLayout.setVisibility(View.GONE);
                } else {
                    kontakCollapseIcon.setImageResource(R.drawable.ic_collapse_open);
                    kontakExpanded = true;
                    kontakContentLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //data provinsi
        provinsiRecyclerView.setHasFixedSize(true);
        // Vertical list; a fixed size lets RecyclerView skip re-measuring the view when the
        // adapter contents change.
        provinsiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each open starts a fresh list and a new fetch, and the section becomes visible before
        // any data arrives.
        provinsiTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provinsiExpanded.equals(true)) {
                    collapseProvinsi();
                } else {
                    provinsiList = new ArrayList<AddressItem>();
                    loadProvinsi();
                    expandProvinsi();
                }
            }
        });

        //data kabkot
        kotaRecyclerView.setHasFixedSize(true);
        kotaRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Opening the regencies needs a province; without one the section is forced closed and a
        // toast asks the user to pick a province first.
        kotaTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kotaExpanded.equals(true)) {
                    collapseKota();
                } else {
                    kotaList = new ArrayList<AddressItem>();
                    if (selectedProvinsiId == null) {
                        collapseKota();
                        Toast.makeText(activity, "Pilih provinsi dulu dong :(", Toast.LENGTH_SHORT).show();
                    } else {
                        expandKota();
                        // Built by concatenation, so province ID 11 gives .../kabupaten/11.json;
                        // the array is parsed by ProfileGridResponse and errors go to
                        // ProfileErrorListener4.
                        String kotaUrl = "https://www.service.example/site/wp-content/uploads/data-indonesia-master/kabupaten/"
                                + selectedProvinsiId + ".json";
                        JsonArrayRequest kotaRequest = new JsonArrayRequest(Request.Method.GET, kotaUrl, null, new ProfileGridResponse(ActProfile.this), new ProfileErrorListener4(ActProfile.this));
                        z.d(ActProfile.this).add(kotaRequest);
                    }
                }
            }
        });

        // With no stored date the picker opens on today and reports to ProfileDateListener;
        // otherwise it reopens on the stored date and reports to ProfileBirthDateListener.
        tglLahirText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tglLahir == null) {
                    Calendar calender = Calendar.getInstance();
                    datePickerDialog = new DatePickerDialog(ActProfile.this, new ProfileDateListener(ActProfile.this), calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                } else {
                    datePickerDialog = new DatePickerDialog(ActProfile.this, new ProfileBirthDateListener(ActProfile.this), tglLahirYear, tglLahirMonth, tglLahirDay);
                    datePickerDialog.show();
                }
            }
        });

        // Radio changes are handled by separate listener classes that receive this activity.
        golDarahGroup.setOnCheckedChangeListener(new ProfileRadioListener(this));

        jenisKelaminGroup.setOnCheckedChangeListener(new ProfileOptionRadioListener(this));

        // Reposts itself every 100 ms and sets the same tint each time, until removeCallbacks in
        // the touch listener stops it.
        final Runnable blink = new Runnable() {
            @Override
            public void run() {
                lanjutkanButton.setBackgroundColor(Color.parseColor("#70DA0B45"));
                lanjutkanButton.postDelayed(this, 100);
            }
        };

        // Handles the raw touch stream instead of a click; returning true consumes every event, so
        // the view's own click handling never runs.
        lanjutkanButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press: tint at once, then start the repeating tint after the system long-press
                // timeout.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lanjutkanButton.setBackgroundColor(Color.parseColor("#70DA0B45"));
                    v.postDelayed(blink, ViewConfiguration.getLongPressTimeout());
                } else {
                    // Only a release runs validation and upload; any other event that is not a
                    // press, such as a move or cancel, just falls through to the reset below.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Read first so the upload condition can test it for null.
                        Drawable drawable = avatarImage.getDrawable();
                        // Only a bitmap the avatar view shows replaces avatarBitmap; an empty view
                        // leaves it to the drawable null check further down.
                        if (drawable instanceof BitmapDrawable) avatarBitmap = ((BitmapDrawable) drawable).getBitmap();

                        // Snapshot of every field at release time. The final locals shadow the
                        // fields golDarah and tglLahir, so the tglLahir checked below is the date
                        // text, not the stored date.
                        final String nama = namaInput.getText().toString();
                        final String panggilan = panggilanInput.getText().toString();
                        final String tmptLahir = tmptLahirInput.getText().toString();
                        final String tglLahir = tglLahirText.getText().toString();
                        final String jnsKelamin = jenisKelamin;
                        final String golDarah = ActProfile.this.golDarah;
                        final String pekerjaan = pekerjaanInput.getText().toString();
                        final String provinsiId = selectedProvinsiId;
                        final String kotaId = selectedKotaId;
                        final String alamat = alamatInput.getText().toString();
                        final String kodePos = kodePosInput.getText().toString();
                        final String noHp = noHpInput.getText().toString();
                        final String whatsapp = whatsappInput.getText().toString();
                        final String email = emailInput.getText().toString();

                        // Each empty field gets the same treatment: a row error through
                        // markRowError, then an animator that cycles white to red to white over
                        // 1500 ms and reverses with no repeat limit.
                        if (nama.equals("")) {
                            AppHelper.markRowError("#da0b45", namaRow, ActProfile.this);
                            namaAnimator = ObjectAnimator.ofInt(namaRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            namaAnimator.setDuration(1500);
                            AppHelper.configureAnimator(namaAnimator);
                            namaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            namaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            namaAnimator.start();
                            // Text inputs pass the input itself to showFieldError; the picker rows
                            // below instead attach a RequiredFieldWatcher to their display text.
                            AppHelper.showFieldError(ActProfile.this, namaRow, namaAnimator, namaInput);
                        }
                        if (panggilan.equals("")) {
                            AppHelper.markRowError("#da0b45", panggilanRow, ActProfile.this);
                            panggilanAnimator = ObjectAnimator.ofInt(panggilanRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            panggilanAnimator.setDuration(1500);
                            AppHelper.configureAnimator(panggilanAnimator);
                            panggilanAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            panggilanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            panggilanAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, panggilanRow, panggilanAnimator, panggilanInput);
                        }
                        if (tmptLahir.equals("")) {
                            AppHelper.markRowError("#da0b45", tmptLahirRow, ActProfile.this);
                            tmptLahirAnimator = ObjectAnimator.ofInt(tmptLahirRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            tmptLahirAnimator.setDuration(1500);
                            AppHelper.configureAnimator(tmptLahirAnimator);
                            tmptLahirAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            tmptLahirAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            tmptLahirAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, tmptLahirRow, tmptLahirAnimator, tmptLahirInput);
                        }
                        if (tglLahir.equals("")) {
                            AppHelper.markRowError("#da0b45", tglLahirRow, ActProfile.this);
                            tglLahirAnimator = ObjectAnimator.ofInt(tglLahirRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            tglLahirAnimator.setDuration(1500);
                            AppHelper.configureAnimator(tglLahirAnimator);
                            tglLahirAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            tglLahirAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            tglLahirAnimator.start();
                            // A watcher is attached on every release that finds the date empty, so
                            // repeated failed presses add more watchers to the same view.
                            tglLahirText.addTextChangedListener(new RequiredFieldWatcher(ActProfile.this, tglLahirRow, tglLahirAnimator));
                        }
                        // Sex and blood group are checked for null rather than for empty text,
                        // because they come from radio state.
                        if (jnsKelamin == null) {
                            AppHelper.markRowError("#da0b45", jenisKelaminRow, ActProfile.this);
                            jenisKelaminAnimator = ObjectAnimator.ofInt(jenisKelaminRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            jenisKelaminAnimator.setDuration(1500);
                            AppHelper.configureAnimator(jenisKelaminAnimator);
                            jenisKelaminAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            jenisKelaminAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            jenisKelaminAnimator.start();
                            jenisKelaminText.addTextChangedListener(new RequiredFieldWatcher(ActProfile.this, jenisKelaminRow, jenisKelaminAnimator));
                        }
                        if (golDarah == null) {
                            AppHelper.markRowError("#da0b45", golDarahRow, ActProfile.this);
                            golDarahAnimator = ObjectAnimator.ofInt(golDarahRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            golDarahAnimator.setDuration(1500);
                            AppHelper.configureAnimator(golDarahAnimator);
                            golDarahAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            golDarahAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            golDarahAnimator.start();
                            golDarahText.addTextChangedListener(new RequiredFieldWatcher(ActProfile.this, golDarahRow, golDarahAnimator));
                        }
                        if (pekerjaan.equals("")) {
                            AppHelper.markRowError("#da0b45", pekerjaanRow, ActProfile.this);
                            pekerjaanAnimator = ObjectAnimator.ofInt(pekerjaanRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            pekerjaanAnimator.setDuration(1500);
                            AppHelper.configureAnimator(pekerjaanAnimator);
                            pekerjaanAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            pekerjaanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            pekerjaanAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, pekerjaanRow, pekerjaanAnimator, pekerjaanInput);
                        }
                        // Province and regency are checked through their static IDs; the regency
                        // watcher listens on kotaValidasiText rather than on the visible regency
                        // name.
                        if (provinsiId == null) {
                            AppHelper.markRowError("#da0b45", provinsiRow, ActProfile.this);
                            provinsiAnimator = ObjectAnimator.ofInt(provinsiRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            provinsiAnimator.setDuration(1500);
                            AppHelper.configureAnimator(provinsiAnimator);
                            provinsiAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            provinsiAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            provinsiAnimator.start();
                            provinsiText.addTextChangedListener(new RequiredFieldWatcher(ActProfile.this, provinsiRow, provinsiAnimator));
                        }
                        if (kotaId == null) {
                            AppHelper.markRowError("#da0b45", kotaRow, ActProfile.this);
                            kotaAnimator = ObjectAnimator.ofInt(kotaRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            kotaAnimator.setDuration(1500);
                            AppHelper.configureAnimator(kotaAnimator);
                            kotaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            kotaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            kotaAnimator.start();
                            kotaValidasiText.addTextChangedListener(new RequiredFieldWatcher(ActProfile.this, kotaRow, kotaAnimator));
                        }
                        if (alamat.equals("")) {
                            AppHelper.markRowError("#da0b45", alamatRow, ActProfile.this);
                            alamatAnimator = ObjectAnimator.ofInt(alamatRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            alamatAnimator.setDuration(1500);
                            AppHelper.configureAnimator(alamatAnimator);
                            alamatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            alamatAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            alamatAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, alamatRow, alamatAnimator, alamatInput);
                        }
                        if (kodePos.equals("")) {
                            AppHelper.markRowError("#da0b45", kodePosRow, ActProfile.this);
                            kodePosAnimator = ObjectAnimator.ofInt(kodePosRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            kodePosAnimator.setDuration(1500);
                            AppHelper.configureAnimator(kodePosAnimator);
                            kodePosAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            kodePosAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            kodePosAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, kodePosRow, kodePosAnimator, kodePosInput);
                        }
                        if (noHp.equals("")) {
                            AppHelper.markRowError("#da0b45", noHpRow, ActProfile.this);
                            noHpAnimator = ObjectAnimator.ofInt(noHpRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            noHpAnimator.setDuration(1500);
                            AppHelper.configureAnimator(noHpAnimator);
                            noHpAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            noHpAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            noHpAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, noHpRow, noHpAnimator, noHpInput);
                        }
                        if (whatsapp.equals("")) {
                            AppHelper.markRowError("#da0b45", whatsappRow, ActProfile.this);
                            whatsappAnimator = ObjectAnimator.ofInt(whatsappRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            whatsappAnimator.setDuration(1500);
                            AppHelper.configureAnimator(whatsappAnimator);
                            whatsappAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            whatsappAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            whatsappAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, whatsappRow, whatsappAnimator, whatsappInput);
                        }
                        if (email.equals("")) {
                            AppHelper.markRowError("#da0b45", emailRow, ActProfile.this);
                            emailAnimator = ObjectAnimator.ofInt(emailRow, "BackgroundColor", Color.WHITE, Color.RED, Color.WHITE);
                            emailAnimator.setDuration(1500);
                            AppHelper.configureAnimator(emailAnimator);
                            emailAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            emailAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            emailAnimator.start();
                            AppHelper.showFieldError(ActProfile.this, emailRow, emailAnimator, emailInput);
                        }
                        // One toast covers every missing field, while the highlighting above has
                        // already run for each one.
                        if (nama.equals("") || panggilan.equals("") || tmptLahir.equals("") || tglLahir.equals("") ||
                                jnsKelamin == null || golDarah == null || pekerjaan.equals("") || provinsiId == null ||
                                kotaId == null || alamat.equals("") || kodePos.equals("") || noHp.equals("") ||
                                whatsapp.equals("") || email.equals(""))
                            Toast.makeText(activity, "Belum terisi semua :(", Toast.LENGTH_SHORT).show();

                        //upload
                        if (drawable != null && !nama.equals("") && !panggilan.equals("") && !tmptLahir.equals("") &&
                                !tglLahir.equals("") && jnsKelamin != null && golDarah != null && !pekerjaan.equals("") &&
                                provinsiId != null && kotaId != null && !alamat.equals("") &&
                                !kodePos.equals("") && !noHp.equals("") && !whatsapp.equals("") && !email.equals("")) {
                            // The upload also needs a drawable in the avatar view. The bitmap sent
                            // is avatarBitmap, updated earlier in this handler when that drawable
                            // is a BitmapDrawable.
                            final Bitmap thumbnail = avatarBitmap;
                            // The date sent comes from the tglLahir field, not from the displayed
                            // text that passed the empty check.
                            final String dob = ActProfile.this.tglLahir;
                            // Indeterminate dialog shown for the request; both the success and
                            // error listeners receive it.
                            final ProgressDialog loading = ProgressDialog.show(activity, "", "Tunggu...", true); //loading icon harap tunggu
                            ProfileUploadListener listener = new ProfileUploadListener(ActProfile.this, loading);
                            ProfileUploadErrorListener errorListener = new ProfileUploadErrorListener(ActProfile.this, loading);
                            // A POST to the update endpoint. The argument order must match the
                            // constructor of ProfileUpdateRequest.
                            ProfileUpdateRequest updateRequest = new ProfileUpdateRequest(
                                    ActProfile.this,
                                    Request.Method.POST,
                                    "https://api.service.example/update_profileku",
                                    listener, errorListener,
                                    nama,
                                    panggilan,
                                    tmptLahir,
                                    dob,
                                    jnsKelamin,
                                    golDarah, pekerjaan, provinsiId, kotaId, alamat, kodePos, noHp, whatsapp, email,
                                    thumbnail
                            );
                            // Added through z.d(...).add, like every request in this class.
                            z.d(ActProfile.this).add(updateRequest);
                        }
                    }
                    // Reached for every event except a press: restores the normal color and stops
                    // the repeating tint.
                    lanjutkanButton.setBackgroundColor(Color.parseColor("#da0b45"));
                    v.removeCallbacks(blink);
                }
                return true;
            }
        });

        // An avatar tap goes through the static openImagePicker with this activity.
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker(ActProfile.this);
            }
        });

        // Both back controls start settings and finish, like onBackPressed but without calling
        // super.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //keluar profile kembali ke settings
                startActivity(new Intent(activity, ActSettings.class));
                finish();
            }
        });

        kembaliButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //keluar profile kembali ke settings
                startActivity(new Intent(activity, ActSettings.class));
                finish();
            }
        });
    }

    /**
     * The province picker uses the red icon pair; collapsing only hides the content and leaves the
     * list and the selection as they are.
     */
    private void collapseProvinsi() {
        provinsiCollapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
        provinsiExpanded = false;
        provinsiContentLayout.setVisibility(View.GONE);
    }

    /**
     * Only shows the content; the caller starts the fetch that fills it.
     */
    private void expandProvinsi() {
        provinsiCollapseIcon.setImageResource(R.drawable.ic_collapse_open_merah);
        provinsiExpanded = true;
        provinsiContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the full province list. The result goes to ProfileListResponse, which owns
     * filling the list and the adapter.
     */
    private void loadProvinsi() {
        // Fetched on every open with no caching; a failure goes to ProfileErrorListener2.
        JsonArrayRequest provinsiRequest = new JsonArrayRequest(Request.Method.GET, "https://www.service.example/site/wp-content/uploads/data-indonesia-master/propinsi.json", null, new ProfileListResponse(this), new ProfileErrorListener2(this));
        z.d(this).add(provinsiRequest);
    }

    /**
     * Public so code outside this class can reopen the personal data section.
     */
    public final void expandDataDiri() {
        dataDiriCollapseIcon.setImageResource(R.drawable.ic_collapse_open);
        dataDiriExpanded = true;
        dataDiriContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also called by resetKotaSection and by the regency click when no province is chosen.
     */
    public final void collapseKota() {
        kotaCollapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
        kotaExpanded = false;
        kotaContentLayout.setVisibility(View.GONE);
    }

    /**
     * Shown before the regency fetch, so the section can appear empty until the response arrives.
     */
    public final void expandKota() {
        kotaCollapseIcon.setImageResource(R.drawable.ic_collapse_open_merah);
        kotaExpanded = true;
        kotaContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 1 here must match the check in onActivityResult, or the picked image is
     * ignored.
     */
    public static void openImagePicker(ActProfile activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, 1); //membuka gallery hp
    }

    /**
     * Builds the same URL as the regency click, here through AppHelper.joinUrl; province 11 gives
     * .../kabupaten/11.json.
     */
    public static void loadKabupaten(ActProfile activity, String idProvinsi, final String kabId) {
        String url = AppHelper.joinUrl("https://www.service.example/site/wp-content/uploads/data-indonesia-master/kabupaten/", idProvinsi, ".json"); //domain + id provinsi + .json

        // kabId is handed to ProfileNameResponseListener together with the activity, and errors go
        // to ProfileVolleyErrorListener.
        JsonArrayRequest jsonGetRequest = new JsonArrayRequest(Request.Method.GET, url, null, new ProfileNameResponseListener(activity, kabId), new ProfileVolleyErrorListener(activity));
        z.d(activity).add(jsonGetRequest);
    }

    /**
     * Only collapses the regency section; the lists and selected IDs stay as they are.
     */
    public static void resetKotaSection(ActProfile activity) {
        activity.collapseKota();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1, a success result and non-null data; a cancel or any other
        // code leaves the avatar unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri path = data.getData();
            try {
                // avatarBitmap takes the decoded image before the size check; the next button
                // release replaces it with whatever bitmap the avatar view shows.
                avatarBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Compressed to JPEG at quality 90 in memory only to measure its size; the bytes
                // are not kept.
                avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                // Strict limit: 2,199,999 bytes passes, while 2,200,000 is rejected with a toast
                // and the view keeps its old image.
                if (baos.toByteArray().length < 2200000L) {
                    avatarImage.setImageBitmap(avatarBitmap);
                    imgStatusText.setText("select");
                } else
                    Toast.makeText(activity, "Gambar terlalu besar :(", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // An IOException from decoding is only printed, and the avatar view stays as it
                // was.
                e.printStackTrace();
            }
        }
    }
}
