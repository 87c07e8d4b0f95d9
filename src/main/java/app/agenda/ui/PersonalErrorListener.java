package app.agenda.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener untuk menangani error yang terjadi saat memuat foto profil pengguna
 * pada {@link PersonalFragment}.
 *
 * <p>Saat ini listener tidak menjalankan aksi apa pun.
 */
public class PersonalErrorListener implements Response.ErrorListener {
    /**
     * Constructor PersonalErrorListener.
     * Menghubungkan listener dengan PersonalFragment.
     */
    public PersonalErrorListener(PersonalFragment fragment) {
    }

    /**
     * Callback ketika terjadi error response dari API.
     *
     * <p>Pada implementasi saat ini, belum ada:
     * <ul>
     *     <li>Tampilan pesan error.</li>
     *     <li>Retry request.</li>
     *     <li>Penanganan fallback UI.</li>
     * </ul>
     *
     * @param error objek error request
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
