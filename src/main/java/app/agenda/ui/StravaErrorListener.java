package app.agenda.ui;

import id.nci.agendagowes.ActStravaGetCode;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener untuk menangani error request dari {@link ActStravaGetCode}.
 *
 * <p>Saat ini listener tidak menjalankan aksi apa pun.
 */
public class StravaErrorListener implements Response.ErrorListener {
    /**
     * Constructor StravaErrorListener.
     * Menghubungkan listener dengan activity ActStravaGetCode.
     */
    public StravaErrorListener(ActStravaGetCode activity) {
    }

    /**
     * Callback ketika terjadi error response dari API.
     *
     * <p>Pada implementasi saat ini, belum ada:
     * <ul>
     *     <li>Penyimpanan status error.</li>
     *     <li>Retry request.</li>
     *     <li>Notifikasi ke pengguna.</li>
     * </ul>
     *
     * @param error objek error request
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
