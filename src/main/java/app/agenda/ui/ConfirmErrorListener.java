package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

/**
 * Any network failure during confirmation shows a bare "error" toast.
 */
public class ConfirmErrorListener implements c.a.b.q.a_2
{
    public final ActDaftarEventKonfirmasi activity;

    public ConfirmErrorListener(ActDaftarEventKonfirmasi activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u error)
    {
        Toast.makeText(activity.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
