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

/**
 * Builds the horizontal, paged card list of payments from the event-list response.
 */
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
                // A fresh list is created on each "200" response, so items from earlier responses
                // are not kept.
                fragment.mPayment = new ArrayList<>();
                fragment.paymentList.setVisibility(View.VISIBLE);
                fragment.statusLayout.setVisibility(View.GONE);

                // A missing "records" array or a missing field in any record jumps to the catch
                // block, which hides the list and shows the status layout.
                JSONArray tArray = jObject.getJSONArray("records");
                for (int i = 0; i < tArray.length(); i++) {
                    JSONObject tObject = tArray.getJSONObject(i);
                    fragment.mPayment.add(new PaymentItem(
                            tObject.getString("id"),
                            tObject.getString("nama_event"),
                            tObject.getString("harga"),
                            tObject.getString("no_rekening"),
                            tObject.getString("nama_bank"),
                            tObject.getString("pemilik_rekening"),
                            tObject.getString("status"),
                            tObject.getString("metode_pembayaran")
                    ));
                }

                PaymentAdapter adapter = new PaymentAdapter(fragment.activity, fragment.mPayment);
                fragment.paymentList.setAdapter(adapter);
                // Padding is in pixels, not dp, so the visible card margin changes with screen
                // density.
                fragment.paymentList.setPadding(65, 10, 65, 10);

                LinearLayoutManager lManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
                fragment.paymentList.setLayoutManager(lManager);
                // The snap helper is attached before the scroll listener is added, and the
                // listener gets the same helper and layout manager.
                SnapHelper pageScroll = new PagerSnapHelper();
                pageScroll.attachToRecyclerView(fragment.paymentList);

                // The card animation runs 100 ms later, giving the adapter time to lay out its
                // first items.
                new Handler().postDelayed(new CardAnimationRunnable(this), 100);

                fragment.paymentList.addOnScrollListener(new CardScrollListener(this, pageScroll, lManager));
            } else if (status.equals("201")) {
                String message = jObject.getString("message");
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
