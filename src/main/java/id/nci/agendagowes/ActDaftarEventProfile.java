/*
 * Runs the screen where a signed-in user fills in a personal profile to register for one event.
 * onCreate binds every view, queues requests for the event's custom-field settings and for any
 * saved profile, and sends the user to ActLogin when z.a returns no Google account. After that,
 * work is driven by listeners: collapsible sections, a province-then-city picker whose city list
 * needs provinsiId, a filterable branch list, a birth-date picker and radio groups. The chosen ids
 * and the expand flags are public static fields, so filterCabang, hideKotaSection and
 * loadKabupaten reach this state through the activity they are given. On release, the submit
 * button checks every required field and either flags the empty rows or POSTs the profile.
 */
package id.nci.agendagowes;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.core.util.text.AppHelper;

import app.agenda.list.AlamatAdapter;
import app.agenda.ui.CompleteProfileResponseListener;
import app.agenda.ui.DaftarEventTouchListener;
import app.agenda.ui.DaftarRadioListener;
import app.agenda.ui.EmptyProfileErrorListener;
import app.agenda.ui.EventNameResponseListener;
import app.agenda.ui.EventProfileFailureListener;
import app.agenda.ui.EventRegisterErrorListener;
import app.agenda.ui.GreyHighlightRunnable;
import app.agenda.ui.PinkHighlightRunnable;
import app.agenda.ui.PinkTouchListener;
import app.agenda.ui.ProfileDateChangeListener;
import app.agenda.ui.ProfileDateSetListener;
import app.agenda.ui.ProfileErrorListener5;
import app.agenda.ui.ProfileEventListener;
import app.agenda.ui.ProfileEventResponse;
import app.agenda.ui.ProfileIgnoreErrorListener;
import app.agenda.ui.ProfileJerseyListener;
import app.agenda.ui.ProfileMembershipResponseListener;
import app.agenda.ui.ProfileRadioGroupListener;
import app.agenda.ui.ProfileRadioListener2;
import app.agenda.ui.ProfileRequest;
import app.agenda.ui.ProfileResponseListener2;
import app.agenda.ui.ProfileSaveErrorListener;
import app.agenda.ui.model.AddressItem;
import app.agenda.ui.model.AlamatItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Views and form state are public fields. The static helpers further down take the activity as a
 * parameter and read or change these fields through it, such as mCabangItem and mCabangAdapter in
 * filterCabang.
 */
public class ActDaftarEventProfile extends AppCompatActivity {
    public GoogleSignInAccount account;
    public RadioButton radioOption1, radioOption2, radioOption3;
    public ImageView closeIcon, iconDatadiri, iconDomisili, iconKontak, iconTambahan;
    public EditText namaInput, panggilanInput, tempatLahirInput, pekerjaanInput, alamatInput, kodePosInput, noHp, whatsapp, email, rekening, cariCabangInput;
    public TextView titleRekeningText, titleCabangText, titleKaryawanText, tanggalLahirText, jenisKelaminText, golDarahText, statusKaryawanText;
    /**
     * golDarah, jenisKelamin and statusKaryawan stay null until something assigns them, and the
     * submit check treats null as "not chosen". A null tanggalLahir makes the date picker open on
     * today. googleId is only set when a signed-in account exists.
     */
    public String googleId, eventId, golDarah, jenisKelamin, tanggalLahir, statusKaryawan;
    /**
     * The flags start empty. Only the value "ya" makes the employee-status, branch or
     * account-number field required on submit; any other value sends a placeholder instead.
     */
    public String karyawanFlag = "", cabangFlag = "", rekeningFlag = "";
    public RelativeLayout btnLanjutkan, titleDatadiri, contentDatadiri, titleDomisili, contentDomisili, titleKontak, contentKontak, titleTambahan, contentTambahan, notifLayout,
                tambahanLayout, karyawanLayout, cabangLayout, rekeningLayout, popupAnchor;
    public TableRow tanggalLahirRow, jenisKelaminRow, golDarahRow, namaRow, panggilanRow, tempatLahirRow, pekerjaanRow, alamatRow, kodePosRow, noHpRow, whatsappRow, emailRow, kotaRow,
                statusKaryawanRow, cabangRow, rekeningRow, provinsiRow;
    /**
     * Each flag starts true, matching sections that are open on screen. Each flag must stay in
     * step with its section's icon and visibility, because a title tap reads it to decide whether
     * to collapse or expand.
     */
    public Boolean datadiriExpanded = true, domisiliExpanded = true, kontakExpanded = true, tambahanExpanded = true;
    public DatePickerDialog datePicker;
    public SimpleDateFormat dateFormat;
    /**
     * These parts seed the date picker only when tanggalLahir is not null. tanggalMonth is handed
     * straight to DatePickerDialog, so it must be zero-based like Calendar.MONTH.
     */
    public int tanggalMonth, tanggalDay, tanggalYear;
    public RadioGroup golDarahGroup, jenisKelaminGroup, statusKaryawanGroup;
    public ObjectAnimator jenisKelaminRowAnimator, tanggalLahirRowAnimator, golDarahRowAnimator, namaRowAnimator, panggilanRowAnimator, tempatLahirRowAnimator, pekerjaanRowAnimator, alamatRowAnimator,
                kodePosRowAnimator, noHpRowAnimator, whatsappRowAnimator, emailRowAnimator, statusKaryawanRowAnimator, cabangRowAnimator, rekeningRowAnimator, kotaRowAnimator, provinsiRowAnimator;
    /**
     * Each list is replaced with a new empty ArrayList every time its section is expanded, just
     * before the matching request is queued.
     */
    public List<AddressItem> mProvinsiItem, mKotaItem;
    public List<AlamatItem> mCabangItem;
    /**
     * These views are static, so code that holds no instance can still reach them. They are
     * rebound on each onCreate, so they refer to the latest screen.
     */
    public static TextView provinsiText, kotaText, kotaValidasiText, cabangText;
    public static RelativeLayout titleProvinsi, contentProvinsi, titleKota, contentKota, titleCabang, contentCabang;
    public static ImageView iconProvinsi, iconKota, iconCabang;
    /**
     * Static, so unlike the instance flags above they keep their value across instances of this
     * screen until onCreate resets them.
     */
    public static Boolean provinsiExpanded = false, kotaExpanded = false, cabangExpanded = false;
    /**
     * null means nothing chosen. The submit check treats a null provinsiId or kotaId as a missing
     * field, and the city list refuses to expand while provinsiId is null.
     */
    public static String provinsiId, kotaId, cabangId;
    /**
     * Starts at 0, so the first back press can never fall within the two-second window.
     */
    public long backPressedTime;
    public Toast backToast;
    public PopupWindow popup;
    public Activity activity;
    public AlamatAdapter mCabangAdapter;
    public RecyclerView provinsiRv, kotaRv, cabangRv;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.act_daftar_event_profile);

        activity = this;
        // A new screen starts with nothing chosen and the lists collapsed, as its layout shows them.
        provinsiId = kotaId = cabangId = null;
        // Because these fields are static, they would otherwise carry choices and open states over
        // from an earlier instance of this screen. Both resets must run before any listener can
        // read them.
        provinsiExpanded = kotaExpanded = cabangExpanded = false;

        closeIcon = findViewById(R.id.ivClose);
        btnLanjutkan = findViewById(R.id.rlBtn_lanjutkan);
        notifLayout = findViewById(R.id.rlNotif);
        // Used as the parent view when the exit popup is shown with showAtLocation.
        popupAnchor = findViewById((R.id.rlDaftar_eventProfile));

        namaRow = findViewById(R.id.tr1);
        panggilanRow = findViewById(R.id.tr2);
        tempatLahirRow = findViewById(R.id.tr3);
        tanggalLahirRow = findViewById(R.id.tr4);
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
        statusKaryawanRow = findViewById(R.id.tr15);
        cabangRow = findViewById(R.id.tr16);
        rekeningRow = findViewById(R.id.tr17);

        namaInput = findViewById(R.id.etNama);
        panggilanInput = findViewById(R.id.etPanggilan);
        tempatLahirInput = findViewById(R.id.etTmpt_lahir);
        tanggalLahirText = findViewById(R.id.tvTgl_Lahir);
        jenisKelaminText = findViewById(R.id.tvJns_kelamin);
        golDarahText = findViewById(R.id.tvGol_darah);
        pekerjaanInput = findViewById(R.id.etPekerjaan);

        provinsiText = findViewById(R.id.tvProvinsi);
        kotaText = findViewById(R.id.tvKota);
        kotaValidasiText = findViewById(R.id.tvKota_validasi);
        alamatInput = findViewById(R.id.etAlamat);
        kodePosInput = findViewById(R.id.etKode_pos);
        noHp = findViewById(R.id.etNo_hp);
        whatsapp = findViewById(R.id.etWhatsapp);
        email = findViewById(R.id.etEmail);

        statusKaryawanText = findViewById(R.id.tvStatusKaryawan);
        cabangText = findViewById(R.id.tvCabang);
        rekening = findViewById(R.id.etRekening);

        golDarahGroup = findViewById(R.id.rgGol_Darah);
        jenisKelaminGroup = findViewById(R.id.rgJenis_Kelamin);
        statusKaryawanGroup = findViewById(R.id.rgStatusKaryawan);
        provinsiRv = findViewById(R.id.rvDataProvinsi);
        kotaRv = findViewById(R.id.rvDataKotaKab);
        cabangRv = findViewById(R.id.rvDataCabang);

        titleDatadiri = findViewById(R.id.rlTitle_Datadiri);
        contentDatadiri = findViewById(R.id.rlContent_Datadiri);
        iconDatadiri = findViewById(R.id.ivIcon_collapseIn);
        titleDomisili = findViewById(R.id.rlTitle_Domisili);
        contentDomisili = findViewById(R.id.rlContent_Domisili);
        iconDomisili = findViewById(R.id.ivIcon_collapseIn1);
        titleKontak = findViewById(R.id.rlTitle_Kontak);
        contentKontak = findViewById(R.id.rlContent_Kontak);
        iconKontak = findViewById(R.id.ivIcon_collapseIn2);
        titleTambahan = findViewById(R.id.rlTitle_tambahan);
        contentTambahan = findViewById(R.id.rlContent_Tambahan);
        iconTambahan = findViewById(R.id.ivIcon_collapseIn3);

        titleProvinsi = findViewById(R.id.rlTitle_provinsi);
        contentProvinsi = findViewById(R.id.rlContent_provinsi);
        iconProvinsi = findViewById(R.id.ivCollapse_provinsi);
        titleKota = findViewById(R.id.rlTitle_kota);
        contentKota = findViewById(R.id.rlContent_kota);
        iconKota = findViewById(R.id.ivCollapse_kota);
        titleCabang = findViewById(R.id.rlTitle_cabang);
        contentCabang = findViewById(R.id.rlContent_cabang);
        iconCabang = findViewById(R.id.ivCollapse_cabang);
        tambahanLayout = findViewById(R.id.rlTambahan);
        cariCabangInput = findViewById(R.id.etCari_cabang);

        karyawanLayout = findViewById(R.id.rlKaryawan);
        titleKaryawanText = findViewById(R.id.tvTitle_karyawan);
        cabangLayout = findViewById(R.id.rlCabang);
        titleCabangText = findViewById(R.id.tvTitle_cabang);
        rekeningLayout = findViewById(R.id.rlRekening);
        titleRekeningText = findViewById(R.id.tvTitle_rekening);

        //get extra dari previous page
        eventId = getIntent().getStringExtra("ID_event").trim();

        //cek custom field untuk event ini
        String setting_daftar_url = AppHelper.buildUrl("https://api-all.bikehub.example/get_custom_field/").append(eventId).toString();
        // The URL ends with eventId, which the caller must pass as the ID_event extra. If the
        // extra is missing, getStringExtra returns null and the trim call throws before any
        // request is built.
        StringRequest settingRequest = new StringRequest(Request.Method.GET, setting_daftar_url, new ProfileMembershipResponseListener(this),
                new ProfileIgnoreErrorListener(this));
        // This request is queued before the account check, so it is sent even when the user is
        // then redirected to login.
        z.d(activity).add(settingRequest);

        //get signed-in google account
        account = z.a(activity);

        // The name and email fields are prefilled from the Google account. The user can still edit
        // them before submitting.
        if (account != null) {
            googleId = account.getId();
            namaInput.setText(account.getDisplayName());
            email.setText(account.getEmail());
        } else {
            //bawa ke halaman login
            Intent intent = new Intent(activity, ActLogin.class);
            // Tells ActLogin which screen started it.
            intent.putExtra("dari_act","ActDaftarEventProfile");
            activity.startActivity(intent);
            // finish closes this screen. The return stops onCreate here, so no listeners are
            // attached and the profile request, which needs googleId, is never built.
            finish();
            return;
        }

        //ambil profile tersimpan untuk event ini
        String get_profile_url = "https://api-all.bikehub.example/get_profile/" + googleId + "/" + eventId;
        // The path joins googleId and eventId. Both are set at this point, because the branch
        // without an account has already returned.
        StringRequest getProfileRequest = new StringRequest(Request.Method.GET, get_profile_url, new ProfileResponseListener2(this),
                new EmptyProfileErrorListener(this));
        z.d(activity).add(getProfileRequest);

        //tombol tutup di header
        closeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new popup is inflated and created on every tap of the close icon.
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.pop_up_exit,null);

                // Created with focusable set to true and sized to fill the screen, so while it is
                // open it takes the touches meant for the form underneath.
                popup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                // View elevation exists only from API 21 (Lollipop), so older devices show the
                // popup without a shadow.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    popup.setElevation(5.0f);
                }

                // Centred on the form's root layout with no offset.
                popup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);

                //kasih action pas tombol ya di tap
                final RelativeLayout ya = customView.findViewById(R.id.rlYa);
                final RelativeLayout tidak = customView.findViewById(R.id.rlTidak);

                // Each button gets its own highlight runnable, which is handed to that button's
                // touch listener together with the button itself.
                final GreyHighlightRunnable greyRunnable = new GreyHighlightRunnable(ActDaftarEventProfile.this, ya);
                ya.setOnTouchListener(new DaftarEventTouchListener(ActDaftarEventProfile.this, ya, greyRunnable));

                final PinkHighlightRunnable pinkRunnable = new PinkHighlightRunnable(ActDaftarEventProfile.this, tidak);
                tidak.setOnTouchListener(new PinkTouchListener(ActDaftarEventProfile.this, tidak, pinkRunnable));
            }
        });

        //datadiri
        titleDatadiri.setOnClickListener(new View.OnClickListener() {
            // All four section headers work the same way: the flag decides the direction, then the
            // icon, the flag and the content visibility are changed together, so the next tap goes
            // the other way.
            public void onClick(View v) {
                //check flag; if is true; close
                if(datadiriExpanded.equals(true)) {
                    //change icon to closed
                    iconDatadiri.setImageResource(R.drawable.ic_collapse_closed);
                    //change flag to false
                    datadiriExpanded = false;
                    //hide content
                    contentDatadiri.setVisibility(View.GONE);
                }
                else {
                    //change icon to open
                    iconDatadiri.setImageResource(R.drawable.ic_collapse_open);
                    //flag now is true
                    datadiriExpanded = true;
                    //show content
                    contentDatadiri.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle for the domicile section.
        titleDomisili.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //check flag; if is true; close
                if(domisiliExpanded.equals(true)) {
                    //change icon to closed
                    iconDomisili.setImageResource(R.drawable.ic_collapse_closed);
                    //change flag to false
                    domisiliExpanded = false;
                    //hide content
                    contentDomisili.setVisibility(View.GONE);
                }
                else {
                    //change icon to open
                    iconDomisili.setImageResource(R.drawable.ic_collapse_open);
                    //flag now is true
                    domisiliExpanded = true;
                    //show content
                    contentDomisili.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle for the contact section.
        titleKontak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //check flag; if is true; close
                if(kontakExpanded.equals(true)) {
                    //change icon to closed
                    iconKontak.setImageResource(R.drawable.ic_collapse_closed);
                    //change flag to false
                    kontakExpanded = false;
                    //hide content
                    contentKontak.setVisibility(View.GONE);
                }
                else {
                    //change icon to open
                    iconKontak.setImageResource(R.drawable.ic_collapse_open);
                    //flag now is true
                    kontakExpanded = true;
                    //show content
                    contentKontak.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle for the extra section. expandTambahan repeats this open branch so that
        // validation can open the section.
        titleTambahan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //check flag; if is true; close
                if(tambahanExpanded.equals(true)) {
                    //change icon to closed
                    iconTambahan.setImageResource(R.drawable.ic_collapse_closed);
                    //change flag to false
                    tambahanExpanded = false;
                    //hide content
                    contentTambahan.setVisibility(View.GONE);
                }
                else {
                    //change icon to open
                    iconTambahan.setImageResource(R.drawable.ic_collapse_open);
                    //flag now is true
                    tambahanExpanded = true;
                    //show content
                    contentTambahan.setVisibility(View.VISIBLE);
                }
            }
        });

        //domisili
        provinsiRv.setHasFixedSize(true);
        // The province list is laid out as a vertical list that is not reversed.
        RecyclerView.LayoutManager provinceRvLayout = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        provinsiRv.setLayoutManager(provinceRvLayout);

        titleProvinsi.setOnClickListener(new View.OnClickListener() {
            // Collapsing only hides the list and keeps provinsiId. Every expand queues a new
            // province request, so the list is fetched again each time it opens.
            public void onClick(View v) {
                //check flag; if is true; close
                if(provinsiExpanded.equals(true)) {
                    //change icon to closed
                    iconProvinsi.setImageResource(R.drawable.ic_collapse_close_merah);
                    //change flag to false
                    provinsiExpanded = false;
                    //hide content
                    contentProvinsi.setVisibility(View.GONE);
                }
                else {
                    // Cleared before the request is queued, so a reopened section starts from an
                    // empty list instead of appending to the old one.
                    mProvinsiItem = new ArrayList<>();
                    String provinsi_url = "https://bikehub.example/bikehub/wp-content/uploads/data-indonesia-master/propinsi.json";

                    // The response and error handling for the province list live in the two
                    // listener classes given this activity.
                    JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, provinsi_url, null,
                            new ProfileEventListener(ActDaftarEventProfile.this), new ProfileErrorListener5(ActDaftarEventProfile.this));
                    z.d(ActDaftarEventProfile.this).add(request);
                    //change icon to open
                    iconProvinsi.setImageResource(R.drawable.ic_collapse_open_merah);
                    //flag now is true
                    provinsiExpanded = true;
                    //show content
                    contentProvinsi.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same list setup as the province list. The branch list gets no layout setup here.
        kotaRv.setHasFixedSize(true);
        RecyclerView.LayoutManager cityRvLayout = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        kotaRv.setLayoutManager(cityRvLayout);

        titleKota.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //check flag; if is true; close
                if(kotaExpanded.equals(true)) {
                    // Collapsing the city list leaves kotaId as it was.
                    collapseKota();
                }
                else {
                    // The list is cleared even when the expand is refused below.
                    mKotaItem = new ArrayList<>();

                    // The city list depends on the province. Without a province it stays closed
                    // and a toast tells the user to pick a province first. collapseKota keeps the
                    // icon and the flag consistent.
                    if(provinsiId == null) {
                        collapseKota();
                        Toast.makeText(activity, "Pilih provinsi dulu dong :(", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        //change icon to open
                        iconKota.setImageResource(R.drawable.ic_collapse_open_merah);
                        //flag now is true
                        kotaExpanded = true;
                        //show content
                        contentKota.setVisibility(View.VISIBLE);

                        //get list kabupaten
                        String kabupaten_url = "https://bikehub.example/bikehub/wp-content/uploads/data-indonesia-master/kabupaten/"
                                + provinsiId + ".json";
                        // The file name is the province id plus ".json". For example, provinsiId
                        // "11" requests ".../kabupaten/11.json".
                        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, kabupaten_url, null,
                                new ProfileJerseyListener(ActDaftarEventProfile.this), new ProfileErrorListener5(ActDaftarEventProfile.this));
                        z.d(ActDaftarEventProfile.this).add(request);
                    }
                }
            }
        });

        titleCabang.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //check flag; if is true; close
                if(cabangExpanded.equals(true)) {
                    //change icon to closed
                    iconCabang.setImageResource(R.drawable.ic_collapse_close_merah);
                    //change flag to false
                    cabangExpanded = false;
                    //hide content
                    contentCabang.setVisibility(View.GONE);
                }
                else {
                    // This branch list is the source that filterCabang searches. It is replaced
                    // with an empty list on every expand, before the request is queued.
                    mCabangItem = new ArrayList<>();
                    // The branch list is requested per event, so the URL ends with eventId.
                    String cabang_url = AppHelper.buildUrl("https://api-all.bikehub.example/get_reff_fieldcabang/").append(eventId).toString();
                    StringRequest request = new StringRequest(Request.Method.GET, cabang_url,
                            new ProfileEventResponse(ActDaftarEventProfile.this), new EventRegisterErrorListener(ActDaftarEventProfile.this));
                    z.d(activity).add(request);

                    //change icon to open
                    iconCabang.setImageResource(R.drawable.ic_collapse_open_merah);
                    //flag now is true
                    cabangExpanded = true;
                    //show content
                    contentCabang.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only afterTextChanged does any work. The two other callbacks are required by the
        // TextWatcher interface and are left empty.
        cariCabangInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including a deletion that leaves the search box empty.
                filterCabang(ActDaftarEventProfile.this, s.toString());
            }
        });

        tanggalLahirText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The null check decides both the starting date and which listener class receives
                // the picked date.
                if(tanggalLahir == null) {
                    //no date yet, open the picker on today
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, and DatePickerDialog expects that, so January
                    // is 0 here.
                    datePicker = new DatePickerDialog(ActDaftarEventProfile.this, new ProfileDateChangeListener(ActDaftarEventProfile.this),
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePicker.show();
                }
                else {
                    //a date is already set, so open the picker on it
                    datePicker = new DatePickerDialog(ActDaftarEventProfile.this, new ProfileDateSetListener(ActDaftarEventProfile.this),
                            tanggalYear, tanggalMonth, tanggalDay);
                    // Reopens on the stored date. tanggalYear, tanggalMonth and tanggalDay must
                    // therefore hold a valid zero-based month by the time tanggalLahir is set.
                    datePicker.show();
                }

            }
        });


        //radio button group (single choice)
        //golongan darah
        //set listener untuk radio button - occurs ketika ada perubahan status choice
        golDarahGroup.setOnCheckedChangeListener(new DaftarRadioListener(this));

        //jenis kelamin
        jenisKelaminGroup.setOnCheckedChangeListener(new ProfileRadioListener2(this));

        //status karyawan
        statusKaryawanGroup.setOnCheckedChangeListener(new ProfileRadioGroupListener(this));

        //validasi input lalu kirim profile
        final Runnable highlightRunnable = new Runnable() {
            // Reposts itself every 100 ms, so once started it keeps applying the pressed color
            // until v.removeCallbacks removes it on the next touch event that is not ACTION_DOWN.
            @Override
            public void run() {
                btnLanjutkan.setBackgroundColor(Color.parseColor("#70DA0B45"));
                btnLanjutkan.postDelayed(this, 100); // Re-run the method every 100 milliseconds
            }
        };

        // The listener handles the whole press itself: it sets the pressed color, the submission
        // happens on release, and the button's normal color comes back afterwards.
        btnLanjutkan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The pressed color is set at once, and the repeating runnable starts only after
                // the system long-press timeout.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Lighter background while pressed
                    btnLanjutkan.setBackgroundColor(Color.parseColor("#70DA0B45"));
                    // Keep the pressed color while the button is held
                    v.postDelayed(highlightRunnable, ViewConfiguration.getLongPressTimeout());
                } else {
                    // ACTION_MOVE and ACTION_CANCEL skip validation but still fall through to the
                    // color reset below. Only a release submits.
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        // Reads every value once, on release. gender, blood, provinceId, cityId,
                        // karyawan and branch come from fields, so null means "not chosen", while
                        // the text fields count as missing when empty.
                        String nama = namaInput.getText().toString();
                        String panggilan = panggilanInput.getText().toString();
                        String tempatLahir = tempatLahirInput.getText().toString();
                        String tanggalLahir = tanggalLahirText.getText().toString();
                        String gender = jenisKelamin;
                        String blood = golDarah;
                        String job = pekerjaanInput.getText().toString();
                        String provinceId = provinsiId;
                        String cityId = kotaId;
                        String address = alamatInput.getText().toString();
                        String kodePos = kodePosInput.getText().toString();
                        String phone = noHp.getText().toString();
                        String wa = whatsapp.getText().toString();
                        String mail = email.getText().toString();
                        String karyawan = statusKaryawan;
                        String branch = cabangId;
                        String bank = rekening.getText().toString();


                        // Each check below is independent rather than an else-if chain, so one
                        // release flags every missing field at once instead of only the first.
                        if(nama.equals("")) {
                            AppHelper.markRowError("#da0b45", namaRow, ActDaftarEventProfile.this);
                            //animasi garis merah
                            namaRowAnimator = ObjectAnimator.ofInt(namaRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            // The animator calls setBackgroundColor on the row, going from white
                            // to red to white over 1500 ms.
                            namaRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(namaRowAnimator);
                            namaRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            // With REVERSE and INFINITE the row keeps blinking until something
                            // stops this animator. The animator is handed to showFieldError below
                            // for that reason.
                            namaRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            namaRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, namaRow, namaRowAnimator, namaInput);
                        }
                        if(panggilan.equals("")) {
                            AppHelper.markRowError("#da0b45", panggilanRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            panggilanRowAnimator = ObjectAnimator.ofInt(panggilanRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            panggilanRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(panggilanRowAnimator);
                            panggilanRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            panggilanRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            panggilanRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, panggilanRow, panggilanRowAnimator, panggilanInput);
                        }
                        if(tempatLahir.equals("")) {
                            AppHelper.markRowError("#da0b45", tempatLahirRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            tempatLahirRowAnimator = ObjectAnimator.ofInt(tempatLahirRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            tempatLahirRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(tempatLahirRowAnimator);
                            tempatLahirRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            tempatLahirRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            tempatLahirRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, tempatLahirRow, tempatLahirRowAnimator, tempatLahirInput);
                        }
                        // This is the text shown in the date label, not the tanggalLahir field, so
                        // the label must be empty whenever no date has been picked.
                        if(tanggalLahir.equals("")) {
                            AppHelper.markRowError("#da0b45", tanggalLahirRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            tanggalLahirRowAnimator = ObjectAnimator.ofInt(tanggalLahirRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            tanggalLahirRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(tanggalLahirRowAnimator);
                            tanggalLahirRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            tanggalLahirRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            tanggalLahirRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, tanggalLahirRow, tanggalLahirRowAnimator, tanggalLahirText);
                        }
                        // Gender and blood type come from radio groups, so they are checked for
                        // null rather than for empty text.
                        if(gender == null) {
                            AppHelper.markRowError("#da0b45", jenisKelaminRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            jenisKelaminRowAnimator = ObjectAnimator.ofInt(jenisKelaminRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            jenisKelaminRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(jenisKelaminRowAnimator);
                            jenisKelaminRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            jenisKelaminRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            jenisKelaminRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, jenisKelaminRow, jenisKelaminRowAnimator, jenisKelaminText);

                        }
                        if(blood == null) {
                            AppHelper.markRowError("#da0b45", golDarahRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            golDarahRowAnimator = ObjectAnimator.ofInt(golDarahRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            golDarahRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(golDarahRowAnimator);
                            golDarahRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            golDarahRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            golDarahRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, golDarahRow, golDarahRowAnimator, golDarahText);
                        }
                        if(job.equals("")) {
                            AppHelper.markRowError("#da0b45", pekerjaanRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            pekerjaanRowAnimator = ObjectAnimator.ofInt(pekerjaanRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            pekerjaanRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(pekerjaanRowAnimator);
                            pekerjaanRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            pekerjaanRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            pekerjaanRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, pekerjaanRow, pekerjaanRowAnimator, pekerjaanInput);

                        }
                        // provinceId is the static provinsiId read on release, so a choice made in
                        // the province list counts here.
                        if(provinceId == null) {
                            AppHelper.markRowError("#da0b45", provinsiRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            provinsiRowAnimator = ObjectAnimator.ofInt(provinsiRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            provinsiRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(provinsiRowAnimator);
                            provinsiRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            provinsiRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            provinsiRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, provinsiRow, provinsiRowAnimator, provinsiText);
                        }
                        if(cityId == null) {
                            AppHelper.markRowError("#da0b45", kotaRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            kotaRowAnimator = ObjectAnimator.ofInt(kotaRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            kotaRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(kotaRowAnimator);
                            kotaRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            kotaRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            kotaRowAnimator.start();
                            // The city row hands kotaValidasiText to showFieldError, not the
                            // kotaText label that shows the chosen city.
                            AppHelper.showFieldError(ActDaftarEventProfile.this, kotaRow, kotaRowAnimator, kotaValidasiText);
                        }
                        if(address.equals("")) {
                            AppHelper.markRowError("#da0b45", alamatRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            alamatRowAnimator = ObjectAnimator.ofInt(alamatRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            alamatRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(alamatRowAnimator);
                            alamatRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            alamatRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            alamatRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, alamatRow, alamatRowAnimator, alamatInput);

                        }
                        if(kodePos.equals("")) {
                            AppHelper.markRowError("#da0b45", kodePosRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            kodePosRowAnimator = ObjectAnimator.ofInt(kodePosRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            kodePosRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(kodePosRowAnimator);
                            kodePosRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            kodePosRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            kodePosRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, kodePosRow, kodePosRowAnimator, kodePosInput);
                        }
                        if(phone.equals("")) {
                            AppHelper.markRowError("#da0b45", noHpRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            noHpRowAnimator = ObjectAnimator.ofInt(noHpRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            noHpRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(noHpRowAnimator);
                            noHpRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            noHpRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            noHpRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, noHpRow, noHpRowAnimator, noHp);

                        }
                        if(wa.equals("")) {
                            AppHelper.markRowError("#da0b45", whatsappRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            whatsappRowAnimator = ObjectAnimator.ofInt(whatsappRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            whatsappRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(whatsappRowAnimator);
                            whatsappRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            whatsappRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            whatsappRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, whatsappRow, whatsappRowAnimator, whatsapp);
                        }
                        if(mail.equals("")) {
                            AppHelper.markRowError("#da0b45", emailRow, ActDaftarEventProfile.this);

                            //animasi garis merah
                            emailRowAnimator = ObjectAnimator.ofInt(emailRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                            emailRowAnimator.setDuration(1500L);
                            AppHelper.configureAnimator(emailRowAnimator);
                            emailRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            emailRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            emailRowAnimator.start();
                            AppHelper.showFieldError(ActDaftarEventProfile.this, emailRow, emailRowAnimator, email);
                        }
                        // These optional rows set the red color directly and call expandTambahan,
                        // so the extra section opens and the flagged row can be seen even if the
                        // user had collapsed it.
                        if(karyawanFlag.equals("ya")) {
                            if(karyawan == null) {
                                //kasih garis merah
                                statusKaryawanRow.setBackgroundColor(Color.parseColor("#da0b45"));
                                //expand tambahan secara otomatis
                                expandTambahan();

                                //animasi garis merah
                                statusKaryawanRowAnimator = ObjectAnimator.ofInt(statusKaryawanRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                                statusKaryawanRowAnimator.setDuration(1500L);
                                AppHelper.configureAnimator(statusKaryawanRowAnimator);
                                statusKaryawanRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                statusKaryawanRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                statusKaryawanRowAnimator.start();
                                AppHelper.showFieldError(ActDaftarEventProfile.this, statusKaryawanRow, statusKaryawanRowAnimator, statusKaryawanText);
                            }
                        }
                        else {
                            // When the event does not ask for employee status, this placeholder
                            // string makes the null checks below pass. It is also the value handed
                            // to the response listener.
                            karyawan = "null";
                        }
                        if(cabangFlag.equals("ya")) {
                            if(branch == null) {
                                //kasih garis merah
                                cabangRow.setBackgroundColor(Color.parseColor("#da0b45"));
                                //expand tambahan secara otomatis
                                expandTambahan();

                                //animasi garis merah
                                cabangRowAnimator = ObjectAnimator.ofInt(cabangRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                                cabangRowAnimator.setDuration(1500L);
                                AppHelper.configureAnimator(cabangRowAnimator);
                                cabangRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                cabangRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                cabangRowAnimator.start();
                                AppHelper.showFieldError(ActDaftarEventProfile.this, cabangRow, cabangRowAnimator, cabangText);
                            }
                        }
                        else {
                            // Placeholder branch id used when the event has no branch field. It
                            // makes the null checks pass, so the form can still be submitted.
                            branch = "0";
                        }

                        // When the account number is required, an empty field is flagged.
                        // Otherwise "null" is put in its place below, so the final emptiness check
                        // passes.
                        if(rekeningFlag.equals("ya")) {
                            if(bank.equals("")) {
                                //kasih garis merah
                                rekeningRow.setBackgroundColor(Color.parseColor("#da0b45"));
                                //expand tambahan secara otomatis
                                expandTambahan();

                                //animasi garis merah
                                rekeningRowAnimator = ObjectAnimator.ofInt(rekeningRow, "BackgroundColor", new int[]{Color.WHITE, Color.RED, Color.WHITE});
                                rekeningRowAnimator.setDuration(1500L);
                                AppHelper.configureAnimator(rekeningRowAnimator);
                                rekeningRowAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                rekeningRowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                rekeningRowAnimator.start();
                                AppHelper.showFieldError(ActDaftarEventProfile.this, rekeningRow, rekeningRowAnimator, rekening);
                            }
                        }
                        else {
                            bank = "null";
                        }

                        // Any required field that is still missing shows the toast and the
                        // notification bar. notifLayout is not hidden again in this method.
                        if(nama.equals("") || panggilan.equals("") || tempatLahir.equals("") || tanggalLahir.equals("") || gender == null || blood == null || job.equals("") ||
                            provinceId == null || cityId == null || address.equals("") || kodePos.equals("") || phone.equals("") || wa.equals("") || mail.equals("") ||
                            karyawan == null || branch == null || bank.equals("")) {
                            Toast.makeText(activity, "Mohon cek form garis merah berkedip!", Toast.LENGTH_SHORT).show();
                            notifLayout.setVisibility(View.VISIBLE);
                        }

                        // This condition is the exact negation of the one above, so each release
                        // either warns or submits, never both. Example: with everything filled but
                        // blood null, only the warning runs.
                        if(!nama.equals("") && !panggilan.equals("") && !tempatLahir.equals("") && !tanggalLahir.equals("") && gender != null && blood != null && !job.equals("") &&
                                provinceId != null && cityId != null && !address.equals("") && !kodePos.equals("") && !phone.equals("") && !wa.equals("") && !mail.equals("") &&
                                karyawan != null && branch != null && !bank.equals("")) {

                            // Indeterminate and titled with an empty string. Both listeners receive
                            // this dialog so either can close it.
                            final ProgressDialog loading = ProgressDialog.show(activity,"", "Tunggu...",true);

                            // ProfileRequest receives the core fields, with the tanggalLahir field
                            // rather than the label text. karyawan, branch and bank, including any
                            // placeholders, go only to the response listener. Both listeners also
                            // receive the progress dialog.
                            ProfileRequest request = new ProfileRequest(ActDaftarEventProfile.this, Request.Method.POST, "https://api-all.bikehub.example/complete_profile",
                                    new CompleteProfileResponseListener(ActDaftarEventProfile.this, loading, karyawan, branch, bank),
                                    new ProfileSaveErrorListener(ActDaftarEventProfile.this, loading),
                                    nama, panggilan, tempatLahir, ActDaftarEventProfile.this.tanggalLahir, gender, blood, job, provinceId, cityId, address, kodePos, phone, wa, mail);
                            // Each valid release queues one request, and a second valid release
                            // queues another.
                            z.d(activity).add(request);
                        }
                    }

                    // Runs for every event except ACTION_DOWN. It puts back the base color, and
                    // the next line stops the repeating runnable so it cannot overwrite that
                    // color.
                    btnLanjutkan.setBackgroundColor(Color.parseColor("#da0b45"));
                    // Cancel the delayed task to prevent further background color change
                    v.removeCallbacks(highlightRunnable);
                }
                // Returning true for ACTION_DOWN is what makes the view keep sending the rest of
                // the gesture, including ACTION_UP, to this listener.
                return true; // Return true to indicate that we've handled the touch event.
            }
        });

    }

    /**
     * Case-insensitive substring match on each item's name. For example, "band" matches "Bandung"
     * because both sides are lowercased first. An empty text matches every item, so clearing the
     * search box restores the full list.
     */
    public static void filterCabang(ActDaftarEventProfile activity, final String text) {
        ArrayList<AlamatItem> filteredCabangList = new ArrayList<>();

        // Expects mCabangItem and mCabangAdapter to be set already. The for-each throws
        // NullPointerException if mCabangItem is still null.
        for(AlamatItem item : activity.mCabangItem) {
            if(item.name.toLowerCase().contains(text.toLowerCase())) {
                filteredCabangList.add(item);
            }
        }
        AlamatAdapter adapter = activity.mCabangAdapter;
        // Only the adapter's list is replaced. mCabangItem is kept whole, so the next search
        // starts from the full list again.
        adapter.items = filteredCabangList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the extra section the same way its title toggle does, keeping the flag true so the
     * next title tap collapses it. Validation calls this when an optional row is flagged.
     */
    public final void expandTambahan() {
        //change icon to open
        iconTambahan.setImageResource(R.drawable.ic_collapse_open);
        //flag now is true
        tambahanExpanded = true;
        //show content
        contentTambahan.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the personal-data section and sets its flag, using the same steps as that section's
     * title toggle.
     */
    public final void expandDatadiri() {
        //change icon to open
        iconDatadiri.setImageResource(R.drawable.ic_collapse_open);
        //flag now is true
        datadiriExpanded = true;
        //show content
        contentDatadiri.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the city list and clears its flag. kotaId and the list contents are left as they are.
     */
    public final void collapseKota() {
        iconKota.setImageResource(R.drawable.ic_collapse_close_merah);
        kotaExpanded = false;
        contentKota.setVisibility(View.GONE);
    }

    /**
     * Static entry point to collapseKota for code that holds the activity only as a parameter.
     */
    public static void hideKotaSection(ActDaftarEventProfile activity) {
        activity.collapseKota();
    }

    /**
     * Builds the city-list URL from the base path, the province id and ".json", then queues the
     * request. nama is passed on to the response listener, which the title-tap city request does
     * not receive.
     */
    public static void loadKabupaten(ActDaftarEventProfile activity, String provinsiId, String nama) {
        String kabupaten_url = AppHelper.joinUrl("https://bikehub.example/bikehub/wp-content/uploads/data-indonesia-master/kabupaten/",
                provinsiId, ".json");
        JsonArrayRequest kabupatenRequest = new JsonArrayRequest(Request.Method.GET, kabupaten_url, null, new EventNameResponseListener(activity, nama),
                new EventProfileFailureListener(activity));
        z.d(activity).add(kabupatenRequest);
    }

    /**
     * Replaces the default back behaviour. Back goes to ActMain only after two presses within two
     * seconds, and super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        // For example, a press at t=10,000 ms stores 10,000. A press at 11,500 satisfies 12,000 >
        // 11,500 and leaves the screen. A press at 12,500 does not, so it shows the toast again
        // and restarts the window.
        if(backPressedTime + 2000 > System.currentTimeMillis()) {
            // backToast cannot be null here: this branch needs an earlier press within two
            // seconds, and that press came through the else branch, which created the toast.
            backToast.cancel();
            //kembali ke ActMain
            Intent intent = new Intent(activity, ActMain.class);
            intent.putExtra("dari_act", "ActDaftarEventProfile");
            activity.startActivity(intent);
            // Closing this screen after starting ActMain keeps it from coming back on a later back
            // press.
            finish();
        }
        else {
            backToast = Toast.makeText(this, "Tekan back 1x lagi untuk kembali!", Toast.LENGTH_LONG);
            backToast.show();
        }

        // Updated after every press, including the one that leaves, so each press starts a new
        // two-second window.
        backPressedTime = System.currentTimeMillis();
    }
}
