package app.agenda.ui.model;

/**
 * An event-category filter of the search screen.
 */
public class KategoriItem {
    public final String id, name;

    /**
     * Both values are kept as given, without checks.
     */
    public KategoriItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
