package app.agenda.ui;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.list.PrivacyListAdapter;
import app.agenda.ui.model.PrivacyItem;

import id.nci.agendagowes.ActKebijakanPrivasi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Listener untuk menangani response dari API kebijakan privasi.
 *
 * <p>Berfungsi untuk:
 * <ul>
 *     <li>Memproses data JSON kebijakan privasi.</li>
 *     <li>Menampilkan pembaruan terakhir.</li>
 *     <li>Menampilkan daftar kebijakan dalam RecyclerView.</li>
 * </ul>
 *
 * <p>Data yang diproses meliputi:
 * <ul>
 *     <li>Tanggal pembaruan.</li>
 *     <li>Bagian kebijakan (part 1, 2, 3).</li>
 *     <li>Daftar poin kebijakan.</li>
 * </ul>
 */
public class PrivacyPolicyListener implements Response.Listener<String> {
    public final ActKebijakanPrivasi activity;

    /**
     * Constructor PrivacyPolicyListener.
     * Menghubungkan listener dengan activity kebijakan privasi.
     *
     * @param activity activity kebijakan privasi
     */
    public PrivacyPolicyListener(ActKebijakanPrivasi activity) {
        this.activity = activity;
    }

    /**
     * Callback ketika response JSON kebijakan privasi diterima.
     *
     * <p>Method ini akan:
     * <ul>
     *     <li>Membaca data JSON dari server.</li>
     *     <li>Menampilkan tanggal pembaruan kebijakan.</li>
     *     <li>Menampilkan teks pembukaan kebijakan.</li>
     *     <li>Menampilkan item kebijakan ke RecyclerView.</li>
     * </ul>
     *
     * @param response response API dalam format JSON String
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            // Only status "200" fills the screen. Any other status, or a missing key, leaves the
            // views untouched.
            if (result.getString("status").equals("200")) {
                String lastUpdate = result.getString("tgl_pembaruan");
                String pOne = result.getString("part1");
                String pTwo = result.getString("part2");
                String pThree = result.getString("part3");

                // A newline is appended to each part, which adds a blank line after each block.
                activity.updateDateView.setText("Pembaruan Terakhir : "+lastUpdate);
                activity.partOneView.setText(pOne+"\n");
                activity.partTwoView.setText(pTwo+"\n");
                activity.partThreeView.setText(pThree+"\n");

                JSONArray policyArray = result.getJSONArray("kebijakannya");
                // Items are appended to the activity's existing list and not cleared first, so a
                // repeated response adds the policies again.
                for (int i = 0; i < policyArray.length(); i++) {
                    JSONObject policy = policyArray.getJSONObject(i);
                    activity.policyItems.add(new PrivacyItem(policy.getString("no"), policy.getString("data")));
                }
                PrivacyListAdapter adapter = new PrivacyListAdapter(activity.activity, activity.policyItems);
                activity.policyList.setAdapter(adapter);
                LinearLayoutManager manager = new LinearLayoutManager(activity.activity, RecyclerView.VERTICAL, false);
                activity.policyList.setLayoutManager(manager);
            }
        }
        catch (JSONException e) {
            // A malformed response is only logged, and nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
