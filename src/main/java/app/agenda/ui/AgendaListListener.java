package app.agenda.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.agenda.list.AgendaGowesAdapter;
import app.agenda.ui.model.AgendaItem;

import id.nci.agendagowes.ActAgendaGowesmu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Listener untuk menangani response API daftar agenda Gowesmu
 * yang ditampilkan pada halaman {@link ActAgendaGowesmu}.
 *
 * <p>Fungsi utama:
 * <ul>
 *     <li>Memproses response JSON dari API agenda.</li>
 *     <li>Mengubah data JSON menjadi list {@link AgendaItem}.</li>
 *     <li>Menampilkan daftar agenda menggunakan RecyclerView.</li>
 *     <li>Mengatur snap horizontal pada RecyclerView.</li>
 * </ul>
 *
 * <p>Data agenda yang ditampilkan mencakup:
 * <ul>
 *     <li>Nama event</li>
 *     <li>Tanggal dan waktu</li>
 *     <li>Harga</li>
 *     <li>Status pembayaran</li>
 *     <li>Foto event</li>
 *     <li>Nomor peserta</li>
 *     <li>Informasi jersey</li>
 * </ul>
 */
public class AgendaListListener implements Response.Listener<String> {
    public final ActAgendaGowesmu activity;
    /**
     * Constructor AgendaListListener.
     * Menghubungkan listener dengan activity ActAgendaGowesmu.
     *
     * @param agendaGowesmuActivity referensi activity agenda Gowesmu
     */
    public AgendaListListener(ActAgendaGowesmu agendaGowesmuActivity) {
        activity = agendaGowesmuActivity;
    }

    /**
     * Callback ketika response daftar agenda Gowesmu diterima dari API.
     *
     * <p>Method ini akan:
     * <ul>
     *     <li>Memproses JSON response dari server.</li>
     *     <li>Mengubah data agenda menjadi daftar {@link AgendaItem}.</li>
     *     <li>Mengirim data ke {@link AgendaGowesAdapter}.</li>
     *     <li>Menampilkan agenda ke RecyclerView horizontal.</li>
     *     <li>Memasang snap helper dan listener scroll.</li>
     *     <li>Menampilkan empty state jika data tidak tersedia.</li>
     * </ul>
     *
     * @param response response API dalam format JSON String
     */
    @Override
    public void onResponse(String response) {
        try {
            // The list is made visible before parsing, so the empty state is hidden even while the
            // status is still unknown.
            activity.agendaRecycler.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");
            if (status.equals("200")) {
                JSONArray records = result.getJSONArray("records");
                // Each record needs every listed key. One missing key throws, and the catch below
                // then swaps the list for the empty state.
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    activity.agendaItems.add(new AgendaItem(record.getString("id"), record.getString("nama_event"), record.getString("waktu_pelaksanaan"), record.getString("jam"), record.getString("harga"), record.getString("status_pembayaran"), record.getString("user_email"), record.getString("model_jersey"), record.getString("size_jersey"), record.getString("nomor_peserta"), record.getString("foto")));
                }
                AgendaGowesAdapter adapter = new AgendaGowesAdapter(ActAgendaGowesmu.activity, activity.agendaItems);
                activity.agendaRecycler.setAdapter(adapter);
                // A horizontal padding of 65 px lets the neighbouring cards peek in beside the
                // snapped card.
                activity.agendaRecycler.setPadding(65, 10, 65, 10);
                // The count is read back from the adapter, which includes any items already in the
                // activity list before this response.
                int itemCount = adapter.getItemCount();
                activity.totalText.setText(String.valueOf(itemCount));
                LinearLayoutManager manager = new LinearLayoutManager(ActAgendaGowesmu.activity, RecyclerView.HORIZONTAL, false);
                activity.agendaRecycler.setLayoutManager(manager);
                // The snap helper attaches to the list so that scrolling settles on one card at a
                // time, and the scroll listener reads it back to find that card.
                SnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(activity.agendaRecycler);

                // This work is deferred by 100 ms on a new Handler, which leaves time for the list
                // to lay out its first children.
                new Handler().postDelayed(new AgendaDelayedRunnable(this), 100);

                activity.agendaRecycler.addOnScrollListener(new AgendaScrollListener(this, snapHelper, manager));
            }
            else if (status.equals("201")) {
                result.getString("message");
                activity.agendaRecycler.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            activity.agendaRecycler.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
