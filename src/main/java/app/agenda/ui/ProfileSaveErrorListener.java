package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventProfile;

/**
 * Listener untuk menangani error request dari {@link ActDaftarEventProfile}.
 *
 * <p>Pada implementasi saat ini, listener tidak menjalankan aksi apa pun
 * ketika error terjadi.
 */
public class ProfileSaveErrorListener implements c.a.b.q.a_2 {

    /**
     * Constructor ProfileSaveErrorListener.
     *
     * @param profile activity pengelola proses profil pengguna
     */
    public ProfileSaveErrorListener(ActDaftarEventProfile profile) {
    }

    /**
     * Callback ketika request mengalami error.
     *
     * @param error objek error request
     */
    @Override
    public void a(c.a.b.u error) {

    }
}
