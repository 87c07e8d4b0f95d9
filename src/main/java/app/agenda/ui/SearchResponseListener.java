/*
 * Parses a search response for ActPencarian and shows the result in allEventRecycler. The "status"
 * string picks the path. "200" closes the search popup and lists events from up to two result
 * groups. "201" closes the popup and shows the no-agenda state. A JSON error shows that state but
 * leaves the popup open, and any other status changes nothing.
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

public class SearchResponseListener implements Response.Listener<String> {
    public final ActPencarian activity;

    public SearchResponseListener(ActPencarian activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(String response) {
        JSONObject root;
        try {
            root = new JSONObject(response);
            String status = root.getString("status");
            if (status.equals("200")) {
                activity.searchPopup.dismiss();
                activity.statusLayout.setVisibility(View.GONE);
                activity.eventLayout.setVisibility(View.VISIBLE);

                // A new list is made on each 200 response, so results from an earlier search never
                // mix into this one.
                activity.eventItems = new ArrayList<>();
                // isNull is true when the key is absent or holds JSON null, so a missing group is
                // skipped and its last id keeps its earlier value.
                if (!root.isNull("records_eo")) {
                    // The group's last id is stored only when that group is present. It is read
                    // before the array, so a missing "last_id_eo" throws before any item is added.
                    activity.lastIdEo = root.getString("last_id_eo");

                    JSONArray jsonArray = root.getJSONArray("records_eo");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // All eleven fields are required in every record. One missing key throws
                        // and sends the whole response to the catch, while the items added before
                        // it stay in the list.
                        String id_event = jsonObject.getString("id_event");
                        String foto_poster = jsonObject.getString("foto");
                        String nama_event = jsonObject.getString("nama_event");
                        String tanggal_mulai = jsonObject.getString("tanggal_mulai");
                        String pukul = jsonObject.getString("pukul");
                        String provinsi = jsonObject.getString("provinsi");
                        String kota = jsonObject.getString("kota");
                        String nama_eo = jsonObject.getString("nama_eo");
                        String kategori_event = jsonObject.getString("kategori_event");
                        String jenis_pembayaran = jsonObject.getString("jenis_pembayaran");
                        String periode_daftar = jsonObject.getString("periode_daftar");

                        // Items from this group take "agendagowes" as the last argument, so the
                        // two groups' items differ in that value.
                        activity.eventItems.add(new EventItem(id_event, foto_poster, nama_event, tanggal_mulai, pukul, provinsi, kota, nama_eo, kategori_event, jenis_pembayaran, periode_daftar, "agendagowes"));
                    }
                    EventListAdapter2 adapter = new EventListAdapter2(activity.activity, activity.eventItems);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
                    // LinearLayoutManager.VERTICAL and GridLayoutManager.VERTICAL are the same
                    // inherited constant, and with span count 1 the grid shows one event per row.
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    activity.allEventRecycler.setLayoutManager(layoutManager);
                    activity.allEventRecycler.setNestedScrollingEnabled(true);
                    activity.allEventRecycler.setAdapter(adapter);
                    activity.allEventRecycler.invalidate();
                }

                // This group appends to the same list, so its adapter shows both groups; for
                // example, 3 eo records and 2 ps records give 5 rows, eo first. If neither group
                // is present, the list stays empty and the recycler keeps whatever adapter it had.
                if (!root.isNull("records_ps")) {
                    activity.lastIdPs = root.getString("last_id_ps");

                    JSONArray jsonArray = root.getJSONArray("records_ps");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String id_event = jsonObject.getString("id_event");
                        String foto_poster = jsonObject.getString("foto");
                        String nama_event = jsonObject.getString("nama_event");
                        String tanggal_mulai = jsonObject.getString("tanggal_mulai");
                        String pukul = jsonObject.getString("pukul");
                        String provinsi = jsonObject.getString("provinsi");
                        String kota = jsonObject.getString("kota");
                        String nama_eo = jsonObject.getString("nama_eo");
                        String kategori_event = jsonObject.getString("kategori_event");
                        String jenis_pembayaran = jsonObject.getString("jenis_pembayaran");
                        String periode_daftar = jsonObject.getString("periode_daftar");

                        // Items from this group take "portalsepeda" as the last argument.
                        activity.eventItems.add(new EventItem(id_event, foto_poster, nama_event, tanggal_mulai, pukul, provinsi, kota, nama_eo, kategori_event, jenis_pembayaran, periode_daftar, "portalsepeda"));
                    }
                    EventListAdapter2 adapter = new EventListAdapter2(activity.activity, activity.eventItems);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    activity.allEventRecycler.setLayoutManager(layoutManager);
                    activity.allEventRecycler.setNestedScrollingEnabled(true);
                    activity.allEventRecycler.setAdapter(adapter);
                    activity.allEventRecycler.invalidate();
                }
            } else if (status.equals("201")) {
                root.getString("message");
                activity.searchPopup.dismiss();
                activity.eventLayout.setVisibility(View.GONE);
                activity.statusLayout.setVisibility(View.VISIBLE);
                activity.statusIcon.setImageResource(R.drawable.ic_notif_tidakada_agenda);
                activity.statusText.setText("Tidak ada AgendaGowes");
            }
        } catch (JSONException e) {
            // The search popup is not dismissed on this path, and items parsed before the error
            // stay in eventItems.
            e.printStackTrace();
            activity.eventLayout.setVisibility(View.GONE);
            activity.statusLayout.setVisibility(View.VISIBLE);
            activity.statusIcon.setImageResource(R.drawable.ic_notif_tidakada_agenda);
            activity.statusText.setText("Tidak ada AgendaGowes");
        }
    }
}
