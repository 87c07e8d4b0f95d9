package app.agenda.ui.model;

/**
 * An organiser (penyelenggara) filter of the search screen.
 */
public class CategoryModel {
    public final String id, name;

    /**
     * Both values are kept as given, without checks.
     */
    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
