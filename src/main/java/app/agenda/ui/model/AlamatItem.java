package app.agenda.ui.model;

/**
 * A branch (cabang) of the registration form.
 */
public class AlamatItem {
    public final String id, name;

    /**
     * Both values are kept as given, without checks.
     */
    public AlamatItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
