/*
 * On a failed upload request from ActUploadPembayaran, dismisses the progress dialog supplied at
 * construction. It then shows a short toast with a fixed message from the application context,
 * whatever caused the error.
 */
package app.agenda.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import id.nci.agendagowes.ActUploadPembayaran;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UploadErrorListener implements Response.ErrorListener {
    public final ActUploadPembayaran activity;
    public final ProgressDialog dialog;

    public UploadErrorListener(ActUploadPembayaran activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "File gambar terlalu besar", Toast.LENGTH_SHORT).show();
    }
}
