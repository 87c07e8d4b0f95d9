/*
 * Immutable record for one home carousel card, holding every value as a string.
 */
package app.agenda.ui.model;

/**
 * An event card of the home carousel.
 */
public class EventDetail {
    public final String eventId, posterUrl, title, date, time, provinceId, city, organizer, category, cost, registrationPeriod;

    /**
     * All eleven arguments are Strings and go to the fields by position, so they must be given in
     * the declared order.
     */
    public EventDetail(String eventId, String posterUrl, String title, String date, String time, String provinceId, String city, String organizer, String category, String cost, String registrationPeriod) {
        this.eventId = eventId;
        this.posterUrl = posterUrl;
        this.title = title;
        this.date = date;
        this.time = time;
        this.provinceId = provinceId;
        this.city = city;
        this.organizer = organizer;
        this.category = category;
        this.cost = cost;
        this.registrationPeriod = registrationPeriod;
    }
}
