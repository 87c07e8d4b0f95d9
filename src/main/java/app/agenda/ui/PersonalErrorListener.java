package app.agenda.ui;

/**
 * Listener untuk menangani error yang terjadi saat memuat foto profil pengguna
 * pada {@link PersonalFragment}.
 *
 * <p>Saat ini listener tidak menjalankan aksi apa pun.
 */
public class PersonalErrorListener implements c.a.b.q.a_2 {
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
    public void a(c.a.b.u error) {
    }
}
