/*
 * Turns a JSON list reply into AgendaItem2 entries for the waiting-agenda fragment and binds them
 * to its RecyclerView. On status "200" it appends one item per record to fragment.agendaItems and
 * installs a new AgendaWaitingAdapter. Status "201" or a JSONException switches back to the status
 * layout. Any other status leaves the list visible with its previous content.
 */
package app.agenda.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.agenda.list.AgendaWaitingAdapter;
import app.agenda.ui.model.AgendaItem2;
import com.android.volley.Response;

public class EventListResponseHandler implements Response.Listener<String> {
    public final AgendaWaitingFragment fragment;

    public EventListResponseHandler(AgendaWaitingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jRootObject;
        JSONArray jArray;
        AgendaItem2 item;
        JSONObject jObject;
        try {
            // The list is made visible before parsing, so each failure path below has to hide it
            // again.
            fragment.agendaList.setVisibility(View.VISIBLE);
            fragment.statusLayout.setVisibility(View.GONE);
            jRootObject = new JSONObject(response);
            String status = jRootObject.getString("status");
            if (status.equals("200")) {
                jArray = jRootObject.getJSONArray("records");
                for (int i = 0; i < jArray.length(); i++) {
                    jObject = jArray.getJSONObject(i);
                    // A record that lacks any of the six keys throws and ends the loop. Items
                    // added before it stay in agendaItems, but no adapter is set.
                    item = new AgendaItem2(jObject.getString("id"),
                            jObject.getString("nama_event"),
                            jObject.getString("waktu_pelaksanaan"),
                            jObject.getString("jam"),
                            jObject.getString("harga"),
                            jObject.getString("foto"));
                    // Items are appended to the fragment's existing list, which is never cleared
                    // here, so a second reply adds to the entries already present.
                    fragment.agendaItems.add(item);
                }
                AgendaWaitingAdapter adapter = new AgendaWaitingAdapter(fragment.activity,
                        fragment.agendaItems);
                // A GridLayoutManager with a span count of 1 lays items out like a single vertical
                // list. Because it is a LinearLayoutManager subclass, the orientation call applies
                // to it.
                LinearLayoutManager layoutManager = new GridLayoutManager(fragment.activity, 1);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                fragment.agendaList.setLayoutManager(layoutManager);
                fragment.agendaList.setNestedScrollingEnabled(true);
                fragment.agendaList.setAdapter(adapter);
                fragment.agendaList.invalidate();
            } else if (status.equals("201")) {
                jRootObject.getString("message");
                fragment.agendaList.setVisibility(View.GONE);
                fragment.statusLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.agendaList.setVisibility(View.GONE);
            fragment.statusLayout.setVisibility(View.VISIBLE);
        }
    }
}
