package app.agenda.ui.model;

/**
 * A province or city of the region lists, tagged with the screen that opened the list.
 */
public class AddressItem {
    public final String id, name, source;

    /**
     * All three values are kept exactly as given, without checks.
     */
    public AddressItem(String id, String name, String source) {
        this.id = id;
        this.name = name;
        this.source = source;
    }
}
