package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventProfile;

/**
 * Any network failure on the profile screen shows a generic "error" toast.
 */
public class ProfileErrorListener5 implements c.a.b.q.a_2
{
    public final ActDaftarEventProfile activity;

    public ProfileErrorListener5(ActDaftarEventProfile activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u error)
    {
        Toast.makeText(activity.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
