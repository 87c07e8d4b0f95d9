/*
 * Reads the quota state for ActDetailEvent and records it in the activity's quotaAvailable field
 * as the text "true" or "false".
 */
package app.agenda.ui;

import android.graphics.Color;

import id.nci.agendagowes.ActDetailEvent;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class QuotaResponseListener implements Response.Listener<String>
{
    public final ActDetailEvent activity;

    public QuotaResponseListener(ActDetailEvent activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");

            if (status.equals("200"))
            {
                String kuota_status = object.getString("status_kuota");
                // Both "Tidak_Terbatas" and "Kosong" yield "true"; only "Penuh" yields "false".
                // Any other value, a status other than "200", or bad JSON leaves quotaAvailable as
                // it was.
                if (kuota_status.equals("Tidak_Terbatas"))
                    activity.quotaAvailable = "true";
                else if (kuota_status.equals("Kosong"))
                    activity.quotaAvailable = "true";
                else if (kuota_status.equals("Penuh"))
                {
                    activity.quotaAvailable = "false";
                    // This is the only place the register bar's background is changed; a later
                    // "true" result does not restore it.
                    activity.registerButtonBar.setBackgroundColor(Color.parseColor("#CECECE"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
