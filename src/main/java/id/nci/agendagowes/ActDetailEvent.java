/*
 * Shows one cycling event's details from the values passed in the launching intent, then asks the
 * server for the event's registration quota. onCreate binds the views and fills in the title,
 * organizer, location, start date, cost and registration period. It also wires the click handlers
 * for the poster popup, the share popup, the register button and the back buttons. A ViewPager of
 * detail tabs is kept in step with the TabLayout in both directions, and an app-bar offset
 * listener swaps the header controls as the toolbar collapses. Every back path returns to ActMain
 * with "dari_act" set to "ActDetailEvent" and finishes this activity.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.agenda.ui.DetailSilentErrorListener;
import app.agenda.ui.DialogDismissListener;
import app.agenda.ui.EventDialogDismissListener;
import app.agenda.ui.QuotaResponseListener;
import app.agenda.ui.WhatsappShareListener;
import app.agenda.ui.list.detail.DetailPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Locale;

public class ActDetailEvent extends AppCompatActivity {

    public AppBarLayout appBarLayout;
    public RelativeLayout rootLayout;

    public TabLayout tabLayout;
    public RelativeLayout menuBar;
    public ImageView posterImage, backButton, backButtonAlt, shareButton;
    public TextView titleView, organizerView, locationView, startDateView, paymentTypeView, registrationPeriodView;
    /**
     * Kept in fields rather than locals so each popup outlives the click handler that built it.
     * Each tap on the poster or share button replaces the previous reference with a new popup.
     */
    public PopupWindow posterPopup, sharePopup;
    public RelativeLayout registerButtonBar;
    public RelativeLayout registerButton;

    public Activity activity;

    /**
     * Static, so each onCreate overwrites these values for every instance, and they can be read
     * through the class without an instance. eventLocation holds either the joined city and
     * province or the "Tidak ditampilkan" placeholder.
     */
    public static String eventLocation, eventId, sourceAct;
    public String photoUrl;

    /**
     * The register handler compares this with equals("true"). It starts as "true", so registration
     * is allowed until the field holds any other string; from then on a "quota full" toast is
     * shown instead.
     */
    public String quotaAvailable = "true";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_event);

        activity = this;

        backButton = findViewById(R.id.ivBack);
        backButtonAlt = findViewById(R.id.ivBack1);
        registerButton = findViewById(R.id.rlBtn_Daftar);
        tabLayout = findViewById(R.id.tab_layout);
        menuBar = findViewById(R.id.rlMenuBar);

        RelativeLayout eventDetailLayout = findViewById(R.id.rlhead);
        shareButton = findViewById(R.id.ivBtn_share);
        appBarLayout = findViewById(R.id.appBarlay);

        CollapsingToolbarLayout collapsedToolbar = findViewById(R.id.collapse_toolbar);
        rootLayout = findViewById(R.id.rlDetail_event);
        registerButtonBar = findViewById(R.id.rlbtnDaftar);
        this.posterImage = findViewById(R.id.ivE_poster);

        titleView = findViewById(R.id.tvJdl_event);
        organizerView = findViewById(R.id.tvOleh);
        locationView = findViewById(R.id.tvKota_prov);
        startDateView = findViewById(R.id.tvTgl_mulai);
        paymentTypeView = findViewById(R.id.tvJns_pembayaran);
        registrationPeriodView = findViewById(R.id.tvIsi_periodeDaftar);

        // Each extra read here is trimmed, so each one must be present in the intent: for a
        // missing extra getStringExtra returns null and trim throws. "dari_event" decides which
        // location branch runs.
        sourceAct = getIntent().getStringExtra("dari_event").trim();

        // Only events from the "agendagowes" source show a location and keep the register button.
        // The location joins city and province with a bare comma, so "Bandung" and "Jawa Barat"
        // give "Bandung,Jawa Barat".
        if (sourceAct.equals("agendagowes")){
            eventLocation = getIntent().getStringExtra("kota").trim() + "," + getIntent().getStringExtra("provinsi").trim();
            locationView.setText(eventLocation);

        } else {
            // Any other source hides the real location and removes the register button from the
            // layout, so registration is not offered.
            locationView.setText("tidak ditampilkan");
            registerButton.setVisibility(View.GONE);
            eventLocation = "Tidak ditampilkan";
        }

        eventId = getIntent().getStringExtra("ID_event").trim();
        photoUrl = getIntent().getStringExtra("foto").trim();

        String eventName = getIntent().getStringExtra("nama_event").trim();
        String organizerName = getIntent().getStringExtra("nama_eo").trim();
        String startDate = getIntent().getStringExtra("tgl_mulai").trim();

        String registCost = getIntent().getStringExtra("jenis_pembayaran").trim();
        String registPeriod = getIntent().getStringExtra("periode_daftar").trim();

        // Picasso loads the poster asynchronously with no callback. The same photoUrl is loaded
        // again into the zoomable popup image when the poster is tapped.
        Picasso.get().load(photoUrl).into(posterImage,null);

        this.titleView.setText(eventName);
        this.organizerView.setText(organizerName);
        this.startDateView.setText(startDate);

        String registrationInfoUang;
        // Only the exact string "Gratis" is shown as text. The comparison is case-sensitive, so
        // "gratis" would go to the numeric branch.
        if (registCost.equals("Gratis")){
            registrationInfoUang = "Biaya Pendaftaran <font color=\"#da0b45\"><b><strong>" + registCost + "</strong></b></font>";
        } else {
            // Any other cost must be plain decimal integer text, because Integer.parseInt throws
            // NumberFormatException otherwise. The Indonesian locale groups digits with dots, so
            // "150000" parses to 150000 and is shown as 150.000 after the rupiah symbol.
            NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("in","ID"));
            int eventCost = Integer.parseInt(registCost);
            registrationInfoUang = "Biaya Pendaftaran <font color=\"#da0b45\"><b><strong>" + formatRupiah.format((double) eventCost) + "</strong></b></font>";
        }
        // Html.fromHtml turns the font-color and bold tags into spans, and the SPANNABLE buffer
        // type keeps them attached to the text.
        paymentTypeView.setText(Html.fromHtml(registrationInfoUang),TextView.BufferType.SPANNABLE);

        this.registrationPeriodView.setText(registPeriod);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On success this opens the registration screen with the event id and finishes
                // this activity, so back from there does not return here.
                if (quotaAvailable.equals("true")) {
                    Intent actDaftarEvent = new Intent(activity, ActDaftarEventProfile.class);
                    actDaftarEvent.putExtra("ID_event", eventId);
                    activity.startActivity(actDaftarEvent);
                    finish();

                } else {
                    Toast.makeText(activity, "Kuota peserta penuh :(", Toast.LENGTH_SHORT).show();
                }
            }
        });

        posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap inflates a fresh full-screen layout and builds a new focusable
                // PopupWindow, replacing whatever posterPopup held before.
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService((Context. LAYOUT_INFLATER_SERVICE));

                /**Storing pop-up window onto view**/
                View customView = inflater.inflate(R.layout.pop_up_show_images,null);

                /**storing width of popup**/
                int width = LinearLayout.LayoutParams.MATCH_PARENT;

                /**storing height of popup**/
                int height = LinearLayout.LayoutParams.MATCH_PARENT;

                /**Focusable determines whether the popup window is focusable or not**/
                boolean focusable = true;

                /**Instance of Popup window with given parameters of pop-up window and view**/
                posterPopup = new PopupWindow(customView,width,height,focusable);
                // PopupWindow.setElevation exists only from API 21, so older devices skip the call
                // instead of failing on a missing method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    posterPopup.setElevation(5.0f);
                }

                /**finally showing pop-up window**/
                posterPopup.showAtLocation(rootLayout, Gravity.CENTER,0,0);

                /**Storing views of activity into variables**/
                TouchImageView showPhoto = customView.findViewById(R.id.ivE_poster);
                // This is the close icon inside the inflated popup layout, found through
                // customView, not the activity's own ivBack.
                ImageView closePopup = customView.findViewById(R.id.ivBack);

                Picasso.get().load(photoUrl).into(showPhoto,null);

                closePopup.setOnClickListener(new EventDialogDismissListener(ActDetailEvent.this));
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and minus the total
                // scroll range when it is fully collapsed. With a range of 400, an offset of -400
                // takes this branch and shows the compact menu bar in place of the header's
                // alternate back and share buttons.
                if(Math.abs(verticalOffset)==appBarLayout.getTotalScrollRange()){
                    menuBar.setVisibility(View.VISIBLE);
                    backButtonAlt.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);

                    tabLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selector_tab_bgmerah));

                    tabLayout.setTabTextColors(Color.parseColor("#CECECE"), Color.parseColor("#da0b45"));
                    tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#da0b45"));

                }else if (verticalOffset == 0){
                    menuBar.setVisibility(View.GONE);
                    backButtonAlt.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.VISIBLE);

                    tabLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selector_tab_bgmerah));

                    tabLayout.setTabTextColors(Color.parseColor("#CECECE"), Color.parseColor("#da0b45"));
                    tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#da0b45"));


                }else{

                    // In between, for example at offset -200 with a range of 400, only the menu
                    // bar is hidden. The alternate back and share buttons keep whatever visibility
                    // the last end state gave them.
                    menuBar.setVisibility(View.GONE);
                }
            }
        });

        // Both back icons and the system back key do the same thing: they open ActMain tagged with
        // the "ActDetailEvent" origin and finish this activity, rather than returning through the
        // back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent actMain = new Intent(activity, ActMain.class);
                actMain.putExtra("dari_act","ActDetailEvent");
                activity.startActivity(actMain);
                finish();
            }
        });

        backButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent actMain = new Intent(activity, ActMain.class);
                actMain.putExtra("dari_act","ActDetailEvent");
                activity.startActivity(actMain);
                finish();
            }
        });

        // Builds a full-screen focusable popup the same way as the poster popup. Its two icons get
        // listeners built with this activity, one for sharing and one for closing.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService((Context. LAYOUT_INFLATER_SERVICE));

                /**Storing pop-up window onto view**/
                View customView = inflater.inflate(R.layout.pop_up_share,null);

                /**storing width of popup**/
                int width = LinearLayout.LayoutParams.MATCH_PARENT;

                /**storing height of popup**/
                int height = LinearLayout.LayoutParams.MATCH_PARENT;

                /**Focusable determines whether the popup window is focusable or not**/
                boolean focusable = true;

                /**Instance of Popup window with given parameters of pop-up window and view**/
                sharePopup = new PopupWindow(customView,width,height,focusable);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    sharePopup.setElevation(5.0f);
                }

                /**finally showing pop-up window**/
                sharePopup.showAtLocation(rootLayout, Gravity.CENTER,0,0);
                ImageView sendText = customView.findViewById(R.id.ivWhatsapp);
                ImageView closePopup = customView.findViewById(R.id.ivClose);

                sendText.setOnClickListener(new WhatsappShareListener(ActDetailEvent.this));
                closePopup.setOnClickListener(new DialogDismissListener(ActDetailEvent.this));
            }
        });

        // Find the ViewPager of the detail tabs
        final ViewPager pager = findViewById(R.id.vpAll_detail);

        // Initialize a new instance of DetailPagerAdapter
        DetailPagerAdapter adapter = new DetailPagerAdapter(
                getSupportFragmentManager(),tabLayout.getTabCount());

        // Set the adapter onto the view pager
        pager.setAdapter(adapter);

        // Set an on page change listener instance to view pager
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Add a tab selected listener on tab layout
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            // Reselecting or leaving a tab needs no action; only a new selection drives the pager.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tab position
                int tabPos = tab.getPosition();
                // Tab taps move the pager here, while the TabLayoutOnPageChangeListener added
                // above moves the tab selection when the user swipes. Together they keep both
                // views on the same position.
                pager.setCurrentItem(tabPos);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The quota lookup is keyed by the event id read from the intent. QuotaResponseListener
        // receives the response and DetailSilentErrorListener any failure; both are built with
        // this activity.
        String eventUrl = "https://api-all.cycling-events.example/get_kuota/" + eventId;

        StringRequest quotaRequest = new StringRequest(Request.Method.GET,
                eventUrl,
                new QuotaResponseListener(this),
                new DetailSilentErrorListener(this));

        // Queued last, after every view field, handler and the tab wiring above have been set.
        z.d(activity).add(quotaRequest);
    }

    /**
     * Replaces the default back behaviour without calling super, using the same ActMain navigation
     * as the back icons.
     */
    @Override
    public void onBackPressed() {
        Intent actMain = new Intent(activity, ActMain.class);
        actMain.putExtra("dari_act","ActDetailEvent");
        activity.startActivity(actMain);
        finish();
    }
}
