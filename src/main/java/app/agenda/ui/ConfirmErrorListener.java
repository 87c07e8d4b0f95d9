package app.agenda.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any network failure during confirmation shows a bare "error" toast, after closing the request's
 * loading dialog if it has one.
 */
public class ConfirmErrorListener implements Response.ErrorListener
{
    public final ActDaftarEventKonfirmasi activity;
    public final ProgressDialog dialog;

    public ConfirmErrorListener(ActDaftarEventKonfirmasi activity)
    {
        this(activity, null);
    }

    public ConfirmErrorListener(ActDaftarEventKonfirmasi activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if (dialog != null) dialog.dismiss();
        Toast.makeText(activity.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
