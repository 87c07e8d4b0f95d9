/*
 * Volley listener for a JSON array of objects with id and nama fields. It updates an
 * ActDaftarEventKonfirmasi's stored regency name and its venue line.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Looks up, in the array response, the name for the entry whose id matches regencyId, and prefixes
 * it to the venue text.
 */
public class NameLookupListener implements Response.Listener<JSONArray>
{
    public final ActDaftarEventKonfirmasi activity;
    public final String regencyId;

    public NameLookupListener(ActDaftarEventKonfirmasi activity, String regencyId)
    {
        this.activity = activity;
        this.regencyId = regencyId;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        try {
            // The scan does not stop at the first match, so with duplicate ids the last matching
            // entry wins. With no match, the venue text is left unchanged.
            for (int i=0; i<response.length(); i++)
            {
                JSONObject regency = response.getJSONObject(i);
                String id = regency.getString("id");

                if (id.equals(regencyId))
                {
                    activity.regencyName = regency.getString("nama");
                    // The activity's provinceName is joined after the regency name; for example,
                    // "A" and "B" give "A, B".
                    activity.venueView.setText(activity.regencyName + ", " + activity.provinceName);
                }
            }
        } catch (JSONException e) {
            // If any entry lacks a field, the scan stops at that entry and the failure is only
            // logged.
            e.printStackTrace();
        }
    }
}
