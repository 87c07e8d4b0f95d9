/*
 * Immutable record for one search result; every value is kept as a string, with source added at
 * the end.
 */
package app.agenda.ui.model;

/**
 * An event of the search results; source names the list it came from.
 */
public class EventItem {
    /**
     * Unlike EventDetail, the location is kept as two ids, provinceId and cityId, rather than a
     * city name.
     */
    public final String id, posterUrl, title, date, time, provinceId, cityId, organizer, category, price, registrationPeriod, source;

    public EventItem(String id, String posterUrl, String title, String date, String time, String provinceId, String cityId, String organizer, String category, String price, String registrationPeriod, String source) {
        this.id = id;
        this.posterUrl = posterUrl;
        this.title = title;
        this.date = date;
        this.time = time;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.organizer = organizer;
        this.category = category;
        this.price = price;
        this.registrationPeriod = registrationPeriod;
        this.source = source;
    }
}
