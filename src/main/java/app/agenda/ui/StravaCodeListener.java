package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActStravaGetCode;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Listener untuk menangani response API pada {@link ActStravaGetCode}.
 *
 * <p>Berfungsi untuk:
 * <ul>
 *     <li>Memproses response JSON dari API.</li>
 *     <li>Menampilkan pesan dari server sebagai Toast.</li>
 *     <li>Memanggil {@link ActStravaGetCode#checkDoneStatus()}.</li>
 * </ul>
 */
public class StravaCodeListener implements Response.Listener<String> {
    public final ActStravaGetCode activity;
    /**
     * Constructor StravaCodeListener.
     * Menghubungkan listener dengan activity pengelola proses Strava.
     *
     * @param activity activity ActStravaGetCode
     */
    public StravaCodeListener(ActStravaGetCode activity) {
        this.activity = activity;
    }

    /**
     * Callback ketika response JSON diterima.
     *
     * <p>Method ini akan:
     * <ul>
     *     <li>Membaca status dan pesan response dari server.</li>
     *     <li>Menampilkan Toast notifikasi kepada pengguna.</li>
     *     <li>Memanggil {@link ActStravaGetCode#checkDoneStatus()}.</li>
     * </ul>
     *
     * @param response response API dalam format JSON String
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            // The status is read but not used: the message is shown for any status, and only a
            // missing key aborts the call.
            result.getString("status");
            String message = result.getString("message");

            // After showing the message, the activity is asked to re-check whether the step is
            // done.
            Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            activity.checkDoneStatus();
        }
        catch (JSONException e) {
            // A parse failure skips both the toast and the status check.
            e.printStackTrace();
        }
    }
}
