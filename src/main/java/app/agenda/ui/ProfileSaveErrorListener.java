package app.agenda.ui;

import android.app.ProgressDialog;

import id.nci.agendagowes.ActDaftarEventProfile;

/**
 * Listener untuk menangani error request dari {@link ActDaftarEventProfile}.
 *
 * <p>Ketika error terjadi, listener hanya menutup dialog loading.
 */
public class ProfileSaveErrorListener implements c.a.b.q.a_2 {
    public final ProgressDialog dialog;

    /**
     * Constructor ProfileSaveErrorListener.
     *
     * @param profile activity pengelola proses profil pengguna
     * @param dialog dialog loading yang ditutup ketika error
     */
    public ProfileSaveErrorListener(ActDaftarEventProfile profile, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Callback ketika request mengalami error.
     *
     * @param error objek error request
     */
    @Override
    public void a(c.a.b.u error) {
        dialog.dismiss();
    }
}
