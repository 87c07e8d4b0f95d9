package app.agenda.ui.model;

/**
 * A city filter of the search screen, by ids; its name is looked up per row.
 */
public class KotaItem {
    public final String provinceId, cityId;

    /**
     * Province comes first; only ids are stored, no names.
     */
    public KotaItem(String provinceId, String cityId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
    }
}
