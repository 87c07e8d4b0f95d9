/*
 * Turns a JSON array of {"id", "nama"} objects into AddressItem entries on ActDaftarEventProfile
 * and shows them in its kotaRv list. Each item is tagged with the string "ActDaftarEventProfile",
 * and the list is then given a new AddressAdapter and a single-column vertical layout.
 */
package app.agenda.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.ui.model.AddressItem;
import app.agenda.list.AddressAdapter;

import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ProfileJerseyListener implements Response.Listener<JSONArray> {
    public final ActDaftarEventProfile profile;

    public ProfileJerseyListener(ActDaftarEventProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject item = response.getJSONObject(i);
                // Items are appended to mKotaItem, so entries from earlier replies remain. An
                // entry missing "id" or "nama" throws, and the adapter is then not set.
                profile.mKotaItem.add(new AddressItem(item.getString("id"), item.getString("nama"), "ActDaftarEventProfile"));
            }
            AddressAdapter adapter = new AddressAdapter(profile.activity, profile.mKotaItem);
            // A GridLayoutManager with one span lays rows out like a plain vertical list.
            LinearLayoutManager layoutManager = new GridLayoutManager(profile.activity, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            profile.kotaRv.setLayoutManager(layoutManager);
            profile.kotaRv.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
