package app.agenda.ui.model;

/**
 * A jersey model of the registration form.
 */
public class JerseyItem {
    public final String model;

    /**
     * The model is kept as given, without checks.
     */
    public JerseyItem(String model) {
        this.model = model;
    }
}
