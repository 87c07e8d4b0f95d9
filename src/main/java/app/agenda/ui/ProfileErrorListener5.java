/*
 * Shows a short "error" toast on ActDaftarEventProfile's context whenever its request fails. No
 * view state is changed and nothing is retried.
 */
package app.agenda.ui;

import android.widget.Toast;

import id.nci.agendagowes.ActDaftarEventProfile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileErrorListener5 implements Response.ErrorListener
{
    public final ActDaftarEventProfile activity;

    public ProfileErrorListener5(ActDaftarEventProfile activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity.activity, "error", Toast.LENGTH_SHORT).show();
    }
}
