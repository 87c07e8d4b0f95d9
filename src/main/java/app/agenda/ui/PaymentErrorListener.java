package app.agenda.ui;

import id.nci.agendagowes.ActPembayaran;

/**
 * Network errors on the payment request are ignored.
 */
public class PaymentErrorListener implements c.a.b.q.a_2 {

    public PaymentErrorListener(ActPembayaran activity) {
    }

    @Override
    public void a(c.a.b.u error) {

    }
}
