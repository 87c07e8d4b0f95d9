/*
 * Loads the city choices of ActProfile from a JSON array reply. Each element's "id" and "nama" are
 * appended to kotaList as an AddressItem tagged "ActProfile". A new AddressAdapter over that list
 * is then attached to kotaRecyclerView with a one-column vertical grid.
 */
package app.agenda.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.list.AddressAdapter;
import app.agenda.ui.model.AddressItem;

import id.nci.agendagowes.ActProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ProfileGridResponse implements Response.Listener<JSONArray> {
    public final ActProfile activity;

    public ProfileGridResponse(ActProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        try {
            for (int i =0;i < jsonArray.length(); i++) {
                JSONObject jsonResponse = jsonArray.getJSONObject(i);
                String id = jsonResponse.getString("id");
                String nama = jsonResponse.getString("nama");
                // Appends to the existing list, so items from earlier replies stay; if a later
                // element lacks a key, earlier ones remain in the list but no adapter is attached.
                activity.kotaList.add(new AddressItem(id,nama,"ActProfile"));
            }

            AddressAdapter addressAdapter = new AddressAdapter(activity.activity, activity.kotaList);
            GridLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            activity.kotaRecyclerView.setLayoutManager(layoutManager);
            activity.kotaRecyclerView.setAdapter(addressAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
