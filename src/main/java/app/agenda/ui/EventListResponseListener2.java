/*
 * Parses a paged event list reply for HomeFragment and acts on its "status" field. On "200" it
 * rebuilds the event cards and sets up a horizontal, snapping card list with a delayed scale pass
 * and a scroll listener. On "201" it marks that no next page exists and shows the server message.
 * On "202" it swaps the list for the status layout. It writes straight into the fragment's fields:
 * hasNextPage, eventCards, eventLimitLastId and snapHelper.
 */
package app.agenda.ui;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.agenda.ui.model.EventDetail;
import app.agenda.list.EventAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class EventListResponseListener2 implements Response.Listener<String> {
    public final HomeFragment fragment;

    public EventListResponseListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // hasNextPage is reset to "true" before parsing, so any reply other than "201", including
        // one that fails to parse, leaves paging enabled.
        this.fragment.hasNextPage = "true";
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            if (status.equals("200")) {
                this.fragment.statusLayout.setVisibility(View.GONE);
                this.fragment.eventList.setVisibility(View.VISIBLE);
                // A fresh list replaces eventCards on each "200" reply rather than adding to it.
                this.fragment.eventCards = new ArrayList<>();
                // last_id is kept in eventLimitLastId for the fragment's next request.
                this.fragment.eventLimitLastId = json.getString("last_id");
                JSONArray records = json.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject jsonEvent = records.getJSONObject(i);
                    // Every record needs all eleven keys. A missing key throws JSONException,
                    // which leaves eventCards partly filled and the adapter unchanged, with the
                    // list already made visible.
                    this.fragment.eventCards.add(new EventDetail(
                            jsonEvent.getString("id_event"),
                            jsonEvent.getString("foto"),
                            jsonEvent.getString("nama_event"),
                            jsonEvent.getString("tanggal_mulai"),
                            jsonEvent.getString("pukul"),
                            jsonEvent.getString("provinsi"),
                            jsonEvent.getString("kota"),
                            jsonEvent.getString("nama_eo"),
                            jsonEvent.getString("kategori_event"),
                            jsonEvent.getString("jenis_pembayaran"),
                            jsonEvent.getString("periode_daftar")
                    ));
                }
                EventAdapter adapter = new EventAdapter(this.fragment.activity, this.fragment.eventCards);
                this.fragment.eventList.setAdapter(adapter);
                this.fragment.eventList.invalidate();
                this.fragment.eventList.setNestedScrollingEnabled(true);
                // setPadding takes pixels, so this adds 95 px on the left and right of the list.
                this.fragment.eventList.setPadding(95, 0, 95, 0);
                // The list scrolls horizontally without reversing.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.fragment.activity, LinearLayoutManager.HORIZONTAL, false);
                this.fragment.eventList.setLayoutManager(layoutManager);
                this.fragment.snapHelper = new PagerSnapHelper();
                // A PagerSnapHelper makes the list stop on one card at a time. Its reference is
                // kept so a later "202" reply can detach it.
                this.fragment.snapHelper.attachToRecyclerView(this.fragment.eventList);
                // CardScaleRunnable runs 100 ms after this, on the Looper of the thread that
                // handles this reply.
                new Handler().postDelayed(new CardScaleRunnable(this), 100L);
                // A scroll listener is added on every "200" reply, alongside any added by earlier
                // replies.
                this.fragment.eventList.addOnScrollListener(new CardScrollListener2(this, layoutManager));
            } else if (status.equals("201")) {
                this.fragment.hasNextPage = "false";
                String message = json.getString("message");
                Toast.makeText(this.fragment.activity, message, Toast.LENGTH_SHORT).show();
            } else if (status.equals("202")) {
                this.fragment.eventList.setVisibility(View.GONE);
                this.fragment.statusLayout.setVisibility(View.VISIBLE);
                // Detaches the snap helper that an earlier "200" reply created, if there was one.
                if (this.fragment.snapHelper != null) this.fragment.snapHelper.attachToRecyclerView(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
