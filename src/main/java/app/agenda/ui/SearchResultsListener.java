/*
 * Renders the results of a search request into ActPencarian. With status "200", it closes the
 * search popup, shows the event area and rebuilds eventItems from two optional arrays: records_eo
 * entries tagged "agendagowes", then records_ps entries tagged "portalsepeda". Each section also
 * saves its last id on the activity. Status "201" and a parse failure both switch to the no-agenda
 * status view.
 */
package app.agenda.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import app.agenda.list.EventListAdapter2;
import app.agenda.ui.model.EventItem;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultsListener implements Response.Listener<String> {
    public final ActPencarian pencarian;

    public SearchResultsListener(ActPencarian pencarian) {
        this.pencarian = pencarian;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            if (status.equals("200")) {
                pencarian.searchPopup.dismiss();
                pencarian.statusLayout.setVisibility(View.GONE);
                pencarian.eventLayout.setVisibility(View.VISIBLE);
                // A fresh list replaces the previous results, so earlier items are not carried
                // into the new adapters.
                pencarian.eventItems = new ArrayList<>();
                // isNull is true both when the key is absent and when it holds JSON null, and
                // either case skips the section. If both arrays are skipped, no adapter is set and
                // the recycler keeps the one it had.
                if (!json.isNull("records_eo")) {
                    pencarian.lastIdEo = json.getString("last_id_eo");
                    JSONArray records = json.getJSONArray("records_eo");
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject jsonObject = records.getJSONObject(i);
                        pencarian.eventItems.add(new EventItem(jsonObject.getString("id_event"), jsonObject.getString("foto"), jsonObject.getString("nama_event"), jsonObject.getString("tanggal_mulai"), jsonObject.getString("pukul"), jsonObject.getString("provinsi"), jsonObject.getString("kota"), jsonObject.getString("nama_eo"), jsonObject.getString("kategori_event"), jsonObject.getString("jenis_pembayaran"), jsonObject.getString("periode_daftar"), "agendagowes"));
                    }
                    EventListAdapter2 eventAdapter = new EventListAdapter2(pencarian.activity, pencarian.eventItems);
                    // A GridLayoutManager with span count 1 lays the items out as a single
                    // vertical column.
                    LinearLayoutManager layoutManager = new GridLayoutManager(pencarian.activity, 1);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    pencarian.allEventRecycler.setLayoutManager(layoutManager);
                    pencarian.allEventRecycler.setNestedScrollingEnabled(true);
                    pencarian.allEventRecycler.setAdapter(eventAdapter);
                    pencarian.allEventRecycler.invalidate();
                }
                // Both sections add to the same eventItems, so the adapter built below lists the
                // eo items first and the ps items after them. For example, 3 eo plus 2 ps items
                // gives 5 rows.
                if (!json.isNull("records_ps")) {
                    pencarian.lastIdPs = json.getString("last_id_ps");
                    JSONArray records = json.getJSONArray("records_ps");
                    for (int j = 0; j < records.length(); j++) {
                        JSONObject jsonObject = records.getJSONObject(j);
                        pencarian.eventItems.add(new EventItem(jsonObject.getString("id_event"), jsonObject.getString("foto"), jsonObject.getString("nama_event"), jsonObject.getString("tanggal_mulai"), jsonObject.getString("pukul"), jsonObject.getString("provinsi"), jsonObject.getString("kota"), jsonObject.getString("nama_eo"), jsonObject.getString("kategori_event"), jsonObject.getString("jenis_pembayaran"), jsonObject.getString("periode_daftar"), "portalsepeda"));
                    }
                    // This adapter replaces the one set in the eo block, so the recycler ends up
                    // showing both sections.
                    EventListAdapter2 eventAdapter = new EventListAdapter2(pencarian.activity, pencarian.eventItems);
                    LinearLayoutManager layoutManager = new GridLayoutManager(pencarian.activity, 1);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    pencarian.allEventRecycler.setLayoutManager(layoutManager);
                    pencarian.allEventRecycler.setNestedScrollingEnabled(true);
                    pencarian.allEventRecycler.setAdapter(eventAdapter);
                    pencarian.allEventRecycler.invalidate();
                }
            } else if (status.equals("201")) {
                // Unlike the JSONException path below, this branch also dismisses the search
                // popup.
                pencarian.searchPopup.dismiss();
                pencarian.statusLayout.setVisibility(View.VISIBLE);
                pencarian.eventLayout.setVisibility(View.GONE);
                pencarian.statusIcon.setImageResource(R.drawable.ic_notif_tidakada_agenda);
                pencarian.statusText.setText("Tidak ada AgendaGowes");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure falls back to the no-agenda view, but it leaves the search popup
            // open.
            pencarian.statusLayout.setVisibility(View.VISIBLE);
            pencarian.eventLayout.setVisibility(View.GONE);
            pencarian.statusIcon.setImageResource(R.drawable.ic_notif_tidakada_agenda);
            pencarian.statusText.setText("Tidak ada AgendaGowes");
        }
    }
}
