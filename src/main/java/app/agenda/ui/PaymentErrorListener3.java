package app.agenda.ui;

/**
 * Error callback for payment requests. Errors are ignored.
 */
public class PaymentErrorListener3 implements c.a.b.q.a_2 {
    public PaymentErrorListener3(PaymentFragment paymentFragment) {
    }

    @Override
    public void a(c.a.b.u error) { }
}
