package app.agenda.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

/**
 * Any network failure during confirmation shows a bare "error" toast, after closing the request's
 * loading dialog if it has one.
 */
public class ConfirmErrorListener implements c.a.b.q.a_2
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
    public void a(c.a.b.u error)
    {
        if (dialog != null) dialog.dismiss();
        Toast.makeText(activity.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
