package app.agenda.ui.model;

/**
 * A registration awaiting payment.
 * The bank account arguments are not read by any screen.
 */
public class PaymentItem {
    public final String eventId, eventName, price, status, paymentMethod;

    /**
     * accountNumber, bankName and accountOwner are accepted and dropped; the rest are stored in
     * order.
     */
    public PaymentItem(String eventId, String eventName, String price, String accountNumber, String bankName, String accountOwner, String status, String paymentMethod) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.price = price;
        this.status = status;
        this.paymentMethod = paymentMethod;
    }
}
