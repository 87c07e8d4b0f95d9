package app.agenda.ui.model;

/**
 * A jersey size of the registration form: its name and its measurements.
 */
public class JerseyItem2 {
    public final String name, size;

    /**
     * Both values are kept as given, without checks.
     */
    public JerseyItem2(String name, String size) {
        this.name = name;
        this.size = size;
    }
}
