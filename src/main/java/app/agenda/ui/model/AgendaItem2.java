package app.agenda.ui.model;

/**
 * A registration waiting for approval. eventPlace holds the hour (jam), shown after "Pukul".
 */
public class AgendaItem2 {
    public final String eventName, eventTime, eventPlace, price, posterUrl;

    public AgendaItem2(String id, String eventName, String eventTime, String eventPlace, String price, String posterUrl) {
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.eventPlace = eventPlace;
        this.price = price;
        this.posterUrl = posterUrl;
    }
}
