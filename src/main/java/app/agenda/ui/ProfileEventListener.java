/*
 * Turns a JSON array of province objects into AddressItem entries on ActDaftarEventProfile's
 * mProvinsiItem and binds them to provinsiRv. Each item carries its id and nama plus the text
 * "ActDaftarEventProfile". The list is shown through a new AddressAdapter2 in a one-column
 * vertical grid.
 */
package app.agenda.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.list.AddressAdapter2;
import app.agenda.ui.model.AddressItem;
import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ProfileEventListener implements Response.Listener<JSONArray>
{
    public final ActDaftarEventProfile activity;

    public ProfileEventListener(ActDaftarEventProfile activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        try {
            for (int i=0; i<response.length(); i++)
            {
                JSONObject provinsi = response.getJSONObject(i);
                // Items are appended without clearing mProvinsiItem, so a repeated call duplicates
                // entries.
                activity.mProvinsiItem.add(new AddressItem(
                        provinsi.getString("id"),
                        provinsi.getString("nama"),
                        "ActDaftarEventProfile"
                ));
            }

            // The adapter is rebuilt over the whole mProvinsiItem list on every call, not only
            // over the newly parsed entries.
            AddressAdapter2 adapter = new AddressAdapter2(activity.activity, activity.mProvinsiItem);
            LinearLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            activity.provinsiRv.setLayoutManager(layoutManager);
            activity.provinsiRv.setAdapter(adapter);
        } catch (JSONException e) {
            // If any element lacks id or nama, the loop stops there and no adapter is set, so
            // provinsiRv keeps its previous contents.
            e.printStackTrace();
        }
    }
}
