/*
 * On any Volley failure it hides the fragment's payment list and shows its status layout, the same
 * state a "201" reply produces.
 */
package app.agenda.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EventListErrorListener2 implements Response.ErrorListener {
    public final PaymentFragment fragment;

    public EventListErrorListener2(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.paymentList.setVisibility(View.GONE);
        fragment.statusLayout.setVisibility(View.VISIBLE);
    }
}
