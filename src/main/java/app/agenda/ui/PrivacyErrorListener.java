package app.agenda.ui;

import id.nci.agendagowes.ActKebijakanPrivasi;

/**
 * Listener untuk menangani error yang terjadi saat request data kebijakan privasi.
 *
 * <p>Saat ini listener tidak menjalankan aksi apa pun.
 */
public class PrivacyErrorListener implements c.a.b.q.a_2 {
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
    public void a(c.a.b.u error) {
    }
}
