package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Looks up, in the array response, the name for the entry whose id matches eventId, and prefixes
 * it to the venue text.
 */
public class NameLookupListener implements Response.Listener<JSONArray>
{
    public final ActDaftarEventKonfirmasi activity;
    public final String eventId;

    public NameLookupListener(ActDaftarEventKonfirmasi activity, String eventId)
    {
        this.activity = activity;
        this.eventId = eventId;
    }

    @Override
    public void onResponse(JSONArray getArray)
    {
        try {
            for (int i=0; i<getArray.length(); i++)
            {
                JSONObject object = getArray.getJSONObject(i);
                String id = object.getString("id");

                // With no match the venue text is left as it was; with duplicate ids the last
                // match wins.
                if (id.equals(eventId))
                {
                    activity.regencyName = object.getString("nama");
                    activity.venueView.setText(activity.regencyName + ", " + activity.provinceName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
