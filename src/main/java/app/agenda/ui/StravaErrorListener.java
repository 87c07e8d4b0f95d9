package app.agenda.ui;

import id.nci.agendagowes.ActStravaGetCode;

/**
 * Listener untuk menangani error request dari {@link ActStravaGetCode}.
 *
 * <p>Saat ini listener tidak menjalankan aksi apa pun.
 */
public class StravaErrorListener implements c.a.b.q.a_2 {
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
    public void a(c.a.b.u error) {
    }
}
