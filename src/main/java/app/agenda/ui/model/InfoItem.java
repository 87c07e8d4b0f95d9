package app.agenda.ui.model;

/**
 * A numbered line of the terms and conditions.
 */
public class InfoItem {
    public final String number, data;

    /**
     * Both values are kept as text; number is not parsed.
     */
    public InfoItem(String number, String data) {
        this.number = number;
        this.data = data;
    }
}
