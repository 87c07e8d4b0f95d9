package app.agenda.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import id.nci.agendagowes.ActUploadPembayaran;

/**
 * Every upload error is reported as the image file being too large, whatever its real cause.
 */
public class UploadErrorListener implements c.a.b.q.a_2 {
    public final ActUploadPembayaran activity;
    public final ProgressDialog dialog;

    public UploadErrorListener(ActUploadPembayaran activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(c.a.b.u error) {
        // The dialog is dismissed first so it does not stay on screen behind the message.
        dialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "File gambar terlalu besar", Toast.LENGTH_SHORT).show();
    }
}
