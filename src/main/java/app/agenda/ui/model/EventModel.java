/*
 * Immutable record for a home information-list event, with nine string values assigned by
 * position.
 */
package app.agenda.ui.model;

/**
 * An event of the home information list.
 */
public class EventModel {
    public final String id, photo, name, date, time, organizer, category, payment, registrationPeriod;

    public EventModel(String id, String photo, String name, String date, String time, String organizer, String category, String payment, String registrationPeriod) {
        this.id = id;
        this.photo = photo;
        this.name = name;
        this.date = date;
        this.time = time;
        this.organizer = organizer;
        this.category = category;
        this.payment = payment;
        this.registrationPeriod = registrationPeriod;
    }
}
