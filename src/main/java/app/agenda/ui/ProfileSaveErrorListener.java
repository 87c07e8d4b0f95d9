package app.agenda.ui;

import android.app.ProgressDialog;

import id.nci.agendagowes.ActDaftarEventProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener untuk menangani error request dari {@link ActDaftarEventProfile}.
 *
 * <p>Ketika error terjadi, listener hanya menutup dialog loading.
 */
public class ProfileSaveErrorListener implements Response.ErrorListener {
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
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }
}
