package app.agenda.ui.model;

/**
 * A numbered line of the privacy policy.
 */
public class PrivacyItem {
    public final String number, data;

    /**
     * Both values are kept as text; number is not parsed.
     */
    public PrivacyItem(String number, String data) {
        this.number = number;
        this.data = data;
    }
}
