package app.agenda.ui;

import id.nci.agendagowes.ActPembayaran;

/**
 * Error callback for the payment request; it ignores every error.
 */
public class PaymentErrorListener2 implements c.a.b.q.a_2 {
    public PaymentErrorListener2(ActPembayaran activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
