package app.agenda.ui.model;

/**
 * A registration waiting for approval. eventHour holds the hour (jam), shown after "Pukul".
 */
public class AgendaItem2 {
    public final String eventName, eventTime, eventHour, price, posterUrl;

    /**
     * The id is accepted but not stored, so an item cannot be traced back to its registration.
     */
    public AgendaItem2(String id, String eventName, String eventTime, String eventHour, String price, String posterUrl) {
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.eventHour = eventHour;
        this.price = price;
        this.posterUrl = posterUrl;
    }
}
