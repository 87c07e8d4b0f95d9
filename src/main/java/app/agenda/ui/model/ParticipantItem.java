package app.agenda.ui.model;

/**
 * A participant of an event.
 */
public class ParticipantItem {
    public final String number, name;

    public ParticipantItem(String number, String name) {
        this.number = number;
        this.name = name;
    }
}
