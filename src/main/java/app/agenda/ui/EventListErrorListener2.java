package app.agenda.ui;

import android.view.View;

/**
 * On any network error, hides the payment list and shows the status layout, matching the "201" and
 * parse-error handling.
 */
public class EventListErrorListener2 implements c.a.b.q.a_2 {
    public final PaymentFragment fragment;

    public EventListErrorListener2(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.b.u error) {
        fragment.paymentList.setVisibility(View.GONE);
        fragment.statusLayout.setVisibility(View.VISIBLE);
    }
}
