/*
 * Turns a JSON payment-list reply into a horizontally paged card list in PaymentFragment. On
 * status "200" it rebuilds fragment.mPayment from the "records" array and makes the list visible.
 * It then attaches a PaymentAdapter, a horizontal LinearLayoutManager and a PagerSnapHelper, and
 * hands itself to CardAnimationRunnable and CardScrollListener. A "201" reply or any JSON error
 * shows the status layout instead.
 */
package app.agenda.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import app.agenda.list.PaymentAdapter;
import app.agenda.ui.model.PaymentItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class EventListResponseListener implements Response.Listener<String> {
    public final PaymentFragment fragment;

    public EventListResponseListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            String status = jObject.getString("status");
            if (status.equals("200")) {
                // A new list is built on each reply, so a later reply replaces earlier records;
                // the adapter below is built on this same list object.
                fragment.mPayment = new ArrayList<>();
                fragment.paymentList.setVisibility(View.VISIBLE);
                // Visibility is switched before the loop, so an empty records array still shows
                // the list, just with no cards.
                fragment.statusLayout.setVisibility(View.GONE);

                JSONArray records = jObject.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    // Each of the eight fields is read with getString. If one record lacks any
                    // key, the whole reply goes to the catch branch, which hides the list again.
                    fragment.mPayment.add(new PaymentItem(
                            record.getString("id"),
                            record.getString("nama_event"),
                            record.getString("harga"),
                            record.getString("no_rekening"),
                            record.getString("nama_bank"),
                            record.getString("pemilik_rekening"),
                            record.getString("status"),
                            record.getString("metode_pembayaran")
                    ));
                }

                PaymentAdapter adapter = new PaymentAdapter(fragment.activity, fragment.mPayment);
                fragment.paymentList.setAdapter(adapter);
                fragment.paymentList.setPadding(65, 10, 65, 10);

                LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
                fragment.paymentList.setLayoutManager(layoutManager);
                // PagerSnapHelper makes each scroll settle with a single item snapped into place.
                SnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(fragment.paymentList);

                // The 100 ms delay on a new Handler runs CardAnimationRunnable after the current
                // work on this thread has finished, giving the list a chance to lay out its cards.
                new Handler().postDelayed(new CardAnimationRunnable(this), 100);

                // CardScrollListener is given the same snap helper and layout manager that were
                // just attached to the list.
                fragment.paymentList.addOnScrollListener(new CardScrollListener(this, snapHelper, layoutManager));
            } else if (status.equals("201")) {
                jObject.getString("message");
                // A "201" reply leads to the same empty state as a failure: list hidden, status
                // layout shown.
                fragment.paymentList.setVisibility(View.GONE);
                fragment.statusLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.paymentList.setVisibility(View.GONE);
            fragment.statusLayout.setVisibility(View.VISIBLE);
        }
    }

}
