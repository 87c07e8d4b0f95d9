/*
 * Fills the branch list of ActDaftarEventProfile from a JSON reply. When "status" is "200", each
 * record's "id" and "cabang" become an AlamatItem in mCabangItem. A new AlamatAdapter over that
 * whole list is then set on cabangRv with a one-column vertical grid, which lays items out like a
 * plain list.
 */
package app.agenda.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.list.AlamatAdapter;
import app.agenda.ui.model.AlamatItem;

import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ProfileEventResponse implements Response.Listener<String> {
    public final ActDaftarEventProfile activity;

    public ProfileEventResponse(ActDaftarEventProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // Any other status leaves the list and the RecyclerView as they were.
            if (json.getString("status").equals("200")) {
                JSONArray records = json.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject responseObj = records.getJSONObject(i);
                    String id = responseObj.getString("id");
                    String nama = responseObj.getString("cabang");
                    // Entries are appended to the existing mCabangItem. Repeated calls accumulate
                    // duplicates.
                    activity.mCabangItem.add(new AlamatItem(id,nama));
                }
                // Reached only when every record parsed; a JSONException partway through keeps the
                // items already added but skips attaching the adapter.
                activity.mCabangAdapter = new AlamatAdapter(activity.activity, activity.mCabangItem);
                GridLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                activity.cabangRv.setLayoutManager(layoutManager);
                activity.cabangRv.setNestedScrollingEnabled(true);
                activity.cabangRv.setAdapter(activity.mCabangAdapter);
                activity.cabangRv.invalidate();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
