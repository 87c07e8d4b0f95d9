/*
 * Parses a JSON status reply for ApprovedAgendaFragment and, when its status is "200", shows a
 * notice in the fragment's notifText built from the "setujui" value. The "pembayaran" and
 * "menunggu" fields must also be present, because getString throws JSONException when they are
 * missing.
 */
package app.agenda.ui;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ApprovalStatusListener implements Response.Listener<String>
{
    public final ApprovedAgendaFragment owner;

    public ApprovalStatusListener(ApprovedAgendaFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");

            if (status.equals("200"))
            {
                result.getString("pembayaran");
                result.getString("menunggu");
                String sub_approve = result.getString("setujui");

                // The count is compared as text, so only the exact string "0" selects the first
                // message. Any other value, for example "3", is placed inside the second message.
                if (sub_approve.equals("0"))
                {
                    owner.notifText.setText("Tidak ada event disetujui :( segera daftar!");
                    owner.notifText.setVisibility(View.VISIBLE);
                }
                else
                {
                    owner.notifText.setText("Selamat, anda memiliki " + sub_approve + " AgendaGowes pembayaran disetujui");
                    owner.notifText.setVisibility(View.VISIBLE);
                }
            } else if (status.equals("201"))
            {
                result.getString("message");
            }
        } catch (JSONException e) {
            // A malformed or incomplete reply only logs the stack trace, and notifText keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }
}
