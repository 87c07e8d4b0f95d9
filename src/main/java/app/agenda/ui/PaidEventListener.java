/*
 * Handles the paid-event reply for ApprovedAgendaFragment. On status "200", every record is
 * appended to the fragment's agendaItems and shown in a horizontal carousel that snaps one page at
 * a time. Card scaling comes from a ScaleUpRunnable posted 100 ms later and from a
 * ScaleOnScrollListener, both of which receive this listener. The scroll listener also receives
 * the snap helper and layout manager built here. On "201" or malformed JSON, the list is swapped
 * for statusLayout.
 */
package app.agenda.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import app.agenda.list.AgendaApprovedAdapter;
import app.agenda.ui.model.AgendaItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class PaidEventListener implements Response.Listener<String>
{
    public final ApprovedAgendaFragment owner;

    public PaidEventListener(ApprovedAgendaFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            // The list is shown before parsing, so an unrecognised status leaves it visible. The
            // failure branches below switch it back.
            owner.agendaList.setVisibility(View.VISIBLE);
            owner.statusLayout.setVisibility(View.GONE);

            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            if (status.equals("200"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("records");

                for (int i = 0; i <jsonArray.length(); i++)
                {
                    JSONObject record = jsonArray.getJSONObject(i);
                    owner.agendaItems.add(new AgendaItem(
                            record.getString("id"),
                            record.getString("nama_event"),
                            record.getString("waktu_pelaksanaan"),
                            record.getString("jam"),
                            record.getString("harga"),
                            record.getString("status_pembayaran"),
                            record.getString("user_email"),
                            record.getString("model_jersey"),
                            record.getString("size_jersey"),
                            record.getString("nomor_peserta"),
                            record.getString("foto")
                    ));
                }

                // The adapter and layout manager read the static ApprovedAgendaFragment.activity,
                // so that context must be set before a reply arrives.
                AgendaApprovedAdapter adapter = new AgendaApprovedAdapter(ApprovedAgendaFragment.activity, owner.agendaItems);
                owner.agendaList.setAdapter(adapter);
                // These padding values are in pixels: 65 on the left and right, 10 on the top and
                // bottom.
                owner.agendaList.setPadding(65, 10, 65, 10);

                LinearLayoutManager layoutManager = new LinearLayoutManager(ApprovedAgendaFragment.activity, LinearLayoutManager.HORIZONTAL, false);
                owner.agendaList.setLayoutManager(layoutManager);

                // PagerSnapHelper settles the carousel on a single item per fling. The scroll
                // listener is handed this helper to find the centred card.
                SnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(owner.agendaList);

                // Handler() binds to the calling thread's looper, which for Volley's default
                // delivery is the main thread, so ScaleUpRunnable runs there after 100 ms.
                new Handler().postDelayed(new ScaleUpRunnable(this), 100L);

                // The scroll listener is added after the adapter, layout manager and snap helper
                // are in place, since it works through the latter two.
                owner.agendaList.addOnScrollListener(new ScaleOnScrollListener(this, snapHelper, layoutManager));
            } else if (status.equals("201")) {
                String msg = jsonObject.getString("message");

                owner.agendaList.setVisibility(View.GONE);
                owner.statusLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Any parse failure hides the list and shows statusLayout, even if some items were
            // already appended.
            e.printStackTrace();

            owner.agendaList.setVisibility(View.GONE);
            owner.statusLayout.setVisibility(View.VISIBLE);
        }
    }
}
