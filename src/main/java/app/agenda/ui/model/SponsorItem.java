package app.agenda.ui.model;

/**
 * A sponsor of an event.
 */
public class SponsorItem {
    public final String name;

    /**
     * The name is kept as given, without checks.
     */
    public SponsorItem(String name) {
        this.name = name;
    }
}
