package app.agenda.ui.model;

/**
 * A row of the order history.
 */
public class OrderItem {
    public final String eventId, eventName, schedule;

    /**
     * memberId is accepted but not stored; only the event id, name and schedule are kept.
     */
    public OrderItem(String memberId, String eventId, String eventName, String schedule) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.schedule = schedule;
    }
}
