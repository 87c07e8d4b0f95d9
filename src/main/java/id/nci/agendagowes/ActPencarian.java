/*
 * Event search screen. Tapping the search text or the status icon opens a full-screen popup built
 * by showSearchPopup. That method binds the popup's views into this activity's fields, starts
 * empty lists, requests the filter options through loadSearchData, resets the selection flags and
 * attaches listener objects that receive this activity and the views they change. loadSearchData
 * fills the category, city and organiser grids from one JSON reply. The flags todaySelected,
 * weekSelected and categoryExpanded hold "true" or "false", and the static helpers restyle the
 * time buttons and collapse the "search by" panel for those listeners. Back, by icon or by key,
 * returns to ActMain, which shows its home tab for "ActPencarian".
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.agenda.list.CategoryAdapter;
import app.agenda.list.PlaceAdapter;
import app.agenda.list.RegionAdapter;
import app.agenda.ui.CategoryFilterClickListener;
import app.agenda.ui.SearchTouchListener2;
import app.agenda.ui.SearchCollapseClickListener;
import app.agenda.ui.SearchDismissListener;
import app.agenda.ui.SearchFilterClickListener;
import app.agenda.ui.SearchHoldRunnable;
import app.agenda.ui.SearchPanelAltClickListener;
import app.agenda.ui.SearchPanelClickListener;
import app.agenda.ui.SearchRefreshRunnable;
import app.agenda.ui.SearchResetClickListener;
import app.agenda.ui.SearchTouchListener;
import app.agenda.ui.SearchResetClickListener2;
import app.agenda.ui.SearchFilterClickListener2;
import app.agenda.ui.model.CategoryModel;
import app.agenda.ui.model.EventItem;
import app.agenda.ui.model.KategoriItem;
import app.agenda.ui.model.KotaItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActPencarian extends AppCompatActivity {

    /**
     * Organiser options, built from the "penyelenggara" array as CategoryModel(id_eo, data) and
     * shown through CategoryAdapter.
     */
    public List<CategoryModel> penyelenggaraList;
    /**
     * Category options, built from the "kategori" array as KategoriItem(id_kategori, data) and
     * shown through PlaceAdapter.
     */
    public List<KategoriItem> kategoriList;
    /**
     * City options, built from the "kota" array as KotaItem(provinsi, kota) and shown through
     * RegionAdapter. All three lists start empty on each popup open and are replaced by new lists
     * on a "200" reply.
     */
    public List<KotaItem> kotaList;

    /**
     * "true" or "false" for the today and this-week buttons. Both are set to "false" on each popup
     * open and again by resetTimeFilter.
     */
    public String todaySelected, weekSelected;
    /**
     * Whether the "search by" panel is open, as "true" or "false". Reset on each popup open and by
     * resetCategoryFilter.
     */
    public String categoryExpanded;

    /**
     * These filters are static, so their values outlive this activity and are shared by every
     * instance. SearchRequest sends the ids as kategori, kota and eo, and the city and organiser
     * names as kota_ps and eo_ps; kategoriNamaFilter keeps the category name.
     */
    public static String kategoriFilter, kotaFilter, penyelenggaraFilter, kategoriNamaFilter, kotaNamaFilter, penyelenggaraNamaFilter;

    public EditText searchInput;

    /**
     * Bound to views inside the popup, so they refer to the latest popup's views and are null
     * until the popup is first shown.
     */
    public RecyclerView kategoriRecycler, kotaRecycler, penyelenggaraRecycler;

    public String lastIdPs;
    public String lastIdEo;
    /**
     * Becomes "true" after a "201" reply and "false" after a "200" reply.
     */
    public String noData = "false";

    /**
     * Lives inside the popup like the recyclers; loadSearchData shows or hides it.
     */
    public TextView emptyText;

    public Activity activity;

    public RecyclerView allEventRecycler;
    public List<EventItem> eventItems;

    /**
     * Set to "default" when the popup opens and passed on as the request's last path segment.
     */
    public String sortMode;

    public RelativeLayout eventLayout, statusLayout, searchLayout;

    public ImageView statusIcon;
    public TextView statusText;

    /**
     * A new PopupWindow is stored here on every open.
     */
    public PopupWindow searchPopup;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pencarian);
        activity = this;

        ImageView back = findViewById(R.id.ivBack);
        TextView search = findViewById(R.id.tvSearch);
        searchLayout = findViewById(R.id.rlPencarian);
        eventLayout = findViewById(R.id.rlEvent_pencarian);
        statusLayout = findViewById(R.id.rlStatus);
        statusIcon = findViewById(R.id.ivStatus);
        statusText = findViewById(R.id.tvStatus);
        allEventRecycler = findViewById(R.id.rvAll_eventSearch);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on its items,
        // so item changes need no relayout of the list itself.
        allEventRecycler.setHasFixedSize(true);
        allEventRecycler.setLayoutManager(new LinearLayoutManager(activity));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "ActPencarian" is not one of the names ActMain checks, so it opens its home tab.
                Intent intent = new Intent(activity, ActMain.class);
                intent.putExtra("dari_act", "ActPencarian");
                activity.startActivity(intent);
                finish();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchPopup(ActPencarian.this); // tampilkan popup search
            }
        });
        statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as tapping the search text.
                showSearchPopup(ActPencarian.this);
            }
        });
    }

    /**
     * Builds, shows and wires the search popup. The recyclers, emptyText and the three lists are
     * all set before loadSearchData is called, because its response callback writes into those
     * fields and a "201" reply clears the lists.
     */
    public static void showSearchPopup(ActPencarian pencarian) {
        // Menyiapkan Layout
        LayoutInflater inflater = (LayoutInflater) pencarian.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the PopupWindow, not a view tree, hosts it; the size
        // comes from the popup's MATCH_PARENT arguments.
        View customView = inflater.inflate(R.layout.pop_up_searching_event, null);
        // The last argument makes the popup focusable, so the search EditText inside it can take
        // keyboard input.
        pencarian.searchPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // setElevation exists only from Lollipop on, so older devices show the popup without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pencarian.searchPopup.setElevation(5.0f);
        }
        // searchLayout only supplies the window to attach to; Gravity.CENTER with 0, 0 offsets
        // centres the full-screen popup.
        pencarian.searchPopup.showAtLocation(pencarian.searchLayout, Gravity.CENTER, 0, 0);

        // Event untuk mengatrur layout popup kategori
        ImageView close_popUp = customView.findViewById(R.id.ivClose);
        ImageView clear_waktu = customView.findViewById(R.id.ivClear_waktu);
        ImageView clear_berdasarkan = customView.findViewById(R.id.ivClear_berdasarkan);
        RelativeLayout btn_batal = customView.findViewById(R.id.rlBtnBatal);
        TextView tv_btn_batal = customView.findViewById(R.id.tvBtnBatal);
        RelativeLayout btn_lanjut = customView.findViewById(R.id.rlBtnLanjut);
        TextView tv_btn_lanjut = customView.findViewById(R.id.tvBtnLanjut);
        // Event untuk filter menjaring event berdasarkan waktu (hari dan minggu ini)
        RelativeLayout haris_ini = customView.findViewById(R.id.rlCari_hariIni);
        TextView tv_haris_ini = customView.findViewById(R.id.tvCari_hariIni);
        RelativeLayout minggu_ini = customView.findViewById(R.id.rlCari_mingguIni);
        TextView tv_minggu_ini = customView.findViewById(R.id.tvCari_mingguIni);
        // Event untuk menjaring event berdasarkan kategori, kota dan penyelenggara
        RelativeLayout head_berdasarkan = customView.findViewById(R.id.rlHead_berdasar);
        TextView title_berdasarkan = customView.findViewById(R.id.tvTitle_cariBerdasar);
        ImageView icon_berdasarkan = customView.findViewById(R.id.ivIcon_berdasar);
        RelativeLayout body_berdasarkan = customView.findViewById(R.id.rlBody_berdasar);
        RelativeLayout content_cari_berdasar = customView.findViewById(R.id.rlContent_cariBerdasar);
        TextView kat = customView.findViewById(R.id.tvKategori);
        TextView kota = customView.findViewById(R.id.tvKota);
        TextView penyelenggara = customView.findViewById(R.id.tvPenyelenggara);
        pencarian.kategoriRecycler = customView.findViewById(R.id.rvKategori);
        pencarian.kotaRecycler = customView.findViewById(R.id.rvKota);
        pencarian.penyelenggaraRecycler = customView.findViewById(R.id.rvPenyelenggara);
        pencarian.emptyText = customView.findViewById(R.id.tvData_kosong);
        pencarian.searchInput = customView.findViewById(R.id.etSearch);

        // Mengatur RecyclerView untuk Kategori
        pencarian.kategoriRecycler.setHasFixedSize(true);
        // This linear manager is replaced by a two-column grid once a "200" reply arrives.
        pencarian.kategoriRecycler.setLayoutManager(new LinearLayoutManager(pencarian.activity));
        // Starting from empty lists lets a "201" reply clear them even if no "200" reply has
        // filled them.
        pencarian.kategoriList = new ArrayList<>();

        // Mengatur RecyclerView untuk Kota
        pencarian.kotaRecycler.setHasFixedSize(true);
        pencarian.kotaRecycler.setLayoutManager(new LinearLayoutManager(pencarian.activity));
        pencarian.kotaList = new ArrayList<>();

        // Mengatur RecyclerView untuk Penyelenggara
        pencarian.penyelenggaraRecycler.setHasFixedSize(true);
        pencarian.penyelenggaraRecycler.setLayoutManager(new LinearLayoutManager(pencarian.activity));
        pencarian.penyelenggaraList = new ArrayList<>();

        // Event untuk mengambil data dari server
        pencarian.sortMode = "default";
        // The reply is handled in loadSearchData's listener, which fills the three recyclers bound
        // above.
        pencarian.loadSearchData(pencarian.sortMode);

        // Event untuk close pop up search
        close_popUp.setOnClickListener(new SearchDismissListener(pencarian));

        // Event untuk menghapus sorting waktu pada pop up search
        clear_waktu.setOnClickListener(new SearchResetClickListener2(pencarian, haris_ini, minggu_ini, tv_haris_ini, tv_minggu_ini));

        // The clear icon for the "search by" section gets the panel body, arrow icon and title,
        // the same views resetCategoryFilter takes.
        clear_berdasarkan.setOnClickListener(new CategoryFilterClickListener(pencarian, body_berdasarkan, icon_berdasarkan, title_berdasarkan));

        final SearchHoldRunnable holdRunnable_btn_batal = new SearchHoldRunnable(pencarian, tv_btn_batal, btn_batal);
        // The cancel button's touch listener gets both time buttons and the panel views, which are
        // the arguments resetTimeFilter and resetCategoryFilter need, plus a hold runnable for the
        // button itself.
        btn_batal.setOnTouchListener(new SearchTouchListener(pencarian, tv_btn_batal, btn_batal, holdRunnable_btn_batal, haris_ini, minggu_ini, tv_haris_ini, tv_minggu_ini, body_berdasarkan, icon_berdasarkan, title_berdasarkan));

        final SearchRefreshRunnable holdRunnable_btn_lanjut = new SearchRefreshRunnable(pencarian, btn_lanjut, tv_btn_lanjut);
        // The continue button has its own hold runnable and touch listener, given only its own
        // layout and label.
        btn_lanjut.setOnTouchListener(new SearchTouchListener2(pencarian, btn_lanjut, tv_btn_lanjut, holdRunnable_btn_lanjut));

        // Each flag is reset just before its listener is attached, so a reopened popup starts with
        // nothing selected, whatever the previous popup held.
        pencarian.todaySelected = "false";
        // Today's listener also gets the week button and the panel views, and the week listener
        // mirrors it with the two buttons swapped.
        haris_ini.setOnClickListener(new SearchFilterClickListener(pencarian, haris_ini, tv_haris_ini, minggu_ini, tv_minggu_ini, body_berdasarkan, icon_berdasarkan, title_berdasarkan));

        pencarian.weekSelected = "false";
        minggu_ini.setOnClickListener(new SearchFilterClickListener2(pencarian, minggu_ini, tv_minggu_ini, haris_ini, tv_haris_ini, body_berdasarkan, icon_berdasarkan, title_berdasarkan));

        pencarian.categoryExpanded = "false";
        head_berdasarkan.setOnClickListener(new SearchCollapseClickListener(pencarian, body_berdasarkan, icon_berdasarkan));

        // The three "search by" options get listeners with the same argument shape: the tapped
        // TextView, then the header title, body, icon and content area.
        kat.setOnClickListener(new SearchResetClickListener(pencarian, kat, title_berdasarkan, body_berdasarkan, icon_berdasarkan, content_cari_berdasar));

        kota.setOnClickListener(new SearchPanelClickListener(pencarian, kota, title_berdasarkan, body_berdasarkan, icon_berdasarkan, content_cari_berdasar));

        penyelenggara.setOnClickListener(new SearchPanelAltClickListener(pencarian, penyelenggara, title_berdasarkan, body_berdasarkan, icon_berdasarkan, content_cari_berdasar));
    }

    @Override
    public void onBackPressed() {
        AppSession.saveEventId();
        // untuk kembali ke home
        Intent intent = new Intent(activity, ActMain.class);
        intent.putExtra("dari_act", "ActPencarian");
        activity.startActivity(intent);
        finish();
    }

    /**
     * Argument order differs from setItemSelected: here the TextView comes before the layout.
     */
    public static void setItemUnselected(ActPencarian pencarian, TextView time, RelativeLayout time_status) {
        time.setTextColor(Color.parseColor("#646464"));
        time_status.setBackgroundColor(Color.parseColor("#CECECE"));
    }

    /**
     * Sets the same text colour as setItemUnselected; only the background differs.
     */
    public static void setItemSelected(ActPencarian pencarian, RelativeLayout time_status, TextView time) {
        time.setTextColor(Color.parseColor("#646464"));
        time_status.setBackgroundColor(Color.parseColor("#6BDA0B45"));
    }

    /**
     * Clears both time flags and puts both buttons back on the border drawable with #8D8D8D text.
     * The category panel is left alone.
     */
    public static void resetTimeFilter(ActPencarian pencarian, RelativeLayout today_status, RelativeLayout week_status, TextView today, TextView week) {
        pencarian.weekSelected = "false";
        pencarian.todaySelected = "false";

        // Untuk kondisi today
        today_status.setBackgroundResource(R.drawable.border);
        today.setTextColor(Color.parseColor("#8D8D8D"));

        // Untuk kondisi minggu
        week_status.setBackgroundResource(R.drawable.border);
        week.setTextColor(Color.parseColor("#8D8D8D"));
    }

    /**
     * Collapses the panel by hiding its body, showing ic_collapse_close_merah and restoring the
     * title "Cari ...".
     */
    public static void resetCategoryFilter(ActPencarian pencarian, RelativeLayout status_body, ImageView icon, TextView title) {
        pencarian.categoryExpanded = "false";

        // attribut header cari berdasarkan
        title.setText("Cari ...");
        title.setTextColor(Color.parseColor("#979797"));

        status_body.setVisibility(View.GONE);
        icon.setImageResource(R.drawable.ic_collapse_close_merah);
    }

    /**
     * The status string becomes the last path segment of the request. "default" is the only value
     * passed.
     */
    public final void loadSearchData(final String status) {
        String url = "https://api.bikeevents.example/get_waktu/" + status;

        StringRequest searchDataRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);

                            // Only "200" and "201" are handled; any other status leaves the lists
                            // and views as they were.
                            String jsonStatus = jsonObject.getString("status");

                            if (jsonStatus.equals("200")) {

                                // A success hides emptyText but does not change the recyclers'
                                // visibility, which the error listener may already have set to
                                // GONE for the same popup.
                                emptyText.setVisibility(View.GONE);
                                noData = "false";

                                // Mengambil data Kategori
                                kategoriList = new ArrayList<>();
                                // getJSONArray throws if the key is missing, and the catch below
                                // stops parsing. A reply that lacks "kota" still shows the
                                // categories already bound, but no cities or organisers.
                                JSONArray jsonArrayKategori = jsonObject.getJSONArray("kategori");
                                for (int i = 0; i < jsonArrayKategori.length(); i++) {
                                    JSONObject categoryObject = jsonArrayKategori.getJSONObject(i);
                                    String id_kategori = categoryObject.getString("id_kategori");
                                    String kategori = categoryObject.getString("data");
                                    kategoriList.add(new KategoriItem(id_kategori, kategori));
                                }
                                // Mengirim data Kategori ke adapter
                                PlaceAdapter adapterKat = new PlaceAdapter(activity, kategoriList);
                                // Two column grid.
                                GridLayoutManager kategoriLayoutManager = new GridLayoutManager(activity, 2);

                                // With span 2, five categories lay out as rows of 2, 2 and 1.
                                kategoriLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                kategoriRecycler.setLayoutManager(kategoriLayoutManager);
                                kategoriRecycler.setNestedScrollingEnabled(true);

                                // menampilkan datanya
                                kategoriRecycler.setAdapter(adapterKat);
                                // invalidate only asks for a redraw; setting the adapter is what
                                // makes the grid lay out the new items.
                                kategoriRecycler.invalidate();


                                // Mengambil data Kota
                                kotaList = new ArrayList<>();
                                JSONArray jsonArrayKota = jsonObject.getJSONArray("kota");
                                for (int x = 0; x < jsonArrayKota.length(); x++) {
                                    JSONObject cityObject = jsonArrayKota.getJSONObject(x);
                                    String province = cityObject.getString("provinsi");
                                    String city = cityObject.getString("kota");
                                    // City items pair the province with the city name and carry no
                                    // id.
                                    kotaList.add(new KotaItem(province, city));
                                }
                                // Mengirim data Kota ke adapter
                                RegionAdapter adapterKota = new RegionAdapter(activity, kotaList);
                                GridLayoutManager kotaLayoutManager = new GridLayoutManager(activity, 2);

                                kotaLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                kotaRecycler.setLayoutManager(kotaLayoutManager);
                                kotaRecycler.setNestedScrollingEnabled(true);

                                // menampilkan datanya
                                kotaRecycler.setAdapter(adapterKota);
                                kotaRecycler.invalidate();


                                // Mengambil data Penyelenggara
                                penyelenggaraList = new ArrayList<>();
                                JSONArray jsonArrayPenyelenggara = jsonObject.getJSONArray("penyelenggara");
                                for (int x = 0; x < jsonArrayPenyelenggara.length(); x++) {
                                    JSONObject organizerObject = jsonArrayPenyelenggara.getJSONObject(x);
                                    String id_eo = organizerObject.getString("id_eo");
                                    String eo = organizerObject.getString("data");
                                    // Organisers reuse CategoryModel, with id_eo as the id and
                                    // data as the label.
                                    penyelenggaraList.add(new CategoryModel(id_eo, eo));
                                }
                                // Mengirim data Penyelenggara ke adapter
                                CategoryAdapter adapterPenyelenggara = new CategoryAdapter(activity, penyelenggaraList);
                                GridLayoutManager penyelenggaraLayoutManager = new GridLayoutManager(activity, 2);

                                penyelenggaraLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                penyelenggaraRecycler.setLayoutManager(penyelenggaraLayoutManager);
                                penyelenggaraRecycler.setNestedScrollingEnabled(true);

                                // menampilkan datanya
                                penyelenggaraRecycler.setAdapter(adapterPenyelenggara);
                                penyelenggaraRecycler.invalidate();

                            } else if (jsonStatus.equals("201")) {

                                // Marks the reply as empty. Unlike the error path, it does not
                                // show emptyText or hide the grids.
                                noData = "true";
                                kategoriList.clear();
                                // Clearing the current lists without calling notify leaves any
                                // items already on screen until the next redraw.
                                kotaList.clear();
                                penyelenggaraList.clear();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or HTTP error all three grids are hidden and emptyText takes their
                // place. noData is left unchanged.
                kategoriRecycler.setVisibility(View.GONE);
                kotaRecycler.setVisibility(View.GONE);
                penyelenggaraRecycler.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        });
        z.d(activity).add(searchDataRequest);

    }
}
