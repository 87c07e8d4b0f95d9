/*
 * Loads the province choices of ActProfile from a JSON array reply. Each element's "id" and "nama"
 * are appended to provinsiList as an AddressItem tagged "ActProfile". A new AddressAdapter2 over
 * that list is then attached to provinsiRecyclerView with a one-column vertical grid.
 */
package app.agenda.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.list.AddressAdapter2;
import app.agenda.ui.model.AddressItem;

import id.nci.agendagowes.ActProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ProfileListResponse implements Response.Listener<JSONArray> {
    public final ActProfile activity;

    public ProfileListResponse(ActProfile activity) {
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
                activity.provinsiList.add(new AddressItem(id,nama,"ActProfile"));
            }

            AddressAdapter2 addressAdapter = new AddressAdapter2(activity.activity, activity.provinsiList);
            GridLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            activity.provinsiRecyclerView.setLayoutManager(layoutManager);
            activity.provinsiRecyclerView.setAdapter(addressAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
