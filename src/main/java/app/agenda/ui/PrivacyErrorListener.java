package app.agenda.ui;

import id.nci.agendagowes.ActKebijakanPrivasi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener untuk menangani error yang terjadi saat request data kebijakan privasi.
 *
 * <p>Saat ini listener tidak menjalankan aksi apa pun.
 */
public class PrivacyErrorListener implements Response.ErrorListener {
    /**
     * Constructor PrivacyErrorListener.
     * Menghubungkan listener dengan activity kebijakan privasi.
     */
    public PrivacyErrorListener(ActKebijakanPrivasi activity) {
    }

    /**
     * Callback ketika terjadi error response dari API.
     *
     * <p>Pada implementasi saat ini, belum ada proses tambahan
     * seperti tampilan error atau retry request.
     *
     * @param error objek error request
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
