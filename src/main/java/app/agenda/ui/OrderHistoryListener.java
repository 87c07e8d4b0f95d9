/*
 * Parses the order history reply for ActRiwayatPesanan. On status "200", each record becomes an
 * OrderItem appended to the activity's riwayatList, which is then shown through a new
 * OrderHistoryAdapter in a one-column vertical grid. On "201" or unparsable JSON, the list is
 * hidden and statusText is shown in its place.
 */
package app.agenda.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.list.OrderHistoryAdapter;
import app.agenda.ui.model.OrderItem;
import id.nci.agendagowes.ActRiwayatPesanan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class OrderHistoryListener implements Response.Listener<String>
{
    public final ActRiwayatPesanan activity;

    public OrderHistoryListener(ActRiwayatPesanan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");

            // The list is made visible as soon as the status is read. An unrecognised status value
            // therefore leaves it visible, with no new adapter set.
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.statusText.setVisibility(View.GONE);

            if (status.equals("200"))
            {
                JSONArray arrayRecords = result.getJSONArray("records");

                for (int i = 0; i < arrayRecords.length(); i++)
                {
                    JSONObject record = arrayRecords.getJSONObject(i);
                    // Items are appended to the existing riwayatList, so a second "200" reply adds
                    // to the earlier items rather than replacing them.
                    activity.riwayatList.add(new OrderItem(
                            record.getString("id_member"),
                            record.getString("id_event"),
                            record.getString("agenda"),
                            record.getString("tanggal_mulai")
                    ));
                }

                OrderHistoryAdapter adapter = new OrderHistoryAdapter(activity.activity, activity.riwayatList);
                // A GridLayoutManager with a span count of 1 lays the items out as a single
                // vertical column.
                LinearLayoutManager layoutManager = new GridLayoutManager(activity.activity, 1);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                activity.recyclerView.setLayoutManager(layoutManager);
                activity.recyclerView.setNestedScrollingEnabled(true);
                activity.recyclerView.setAdapter(adapter);
                activity.recyclerView.invalidate();
            }
            else if (status.equals("201"))
            {
                result.getString("message");
                activity.recyclerView.setVisibility(View.GONE);
                activity.statusText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // A JSONException partway through the records skips the rest, and the screen switches
            // to statusText even if some items were already added.
            e.printStackTrace();

            activity.recyclerView.setVisibility(View.GONE);
            activity.statusText.setVisibility(View.VISIBLE);
        }
    }
}
