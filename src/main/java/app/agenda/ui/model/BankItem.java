package app.agenda.ui.model;

/**
 * A bank name offered on the payment-proof form.
 */
public class BankItem {
    public final String name;

    /**
     * The name is kept as given, without checks.
     */
    public BankItem(String name) {
        this.name = name;
    }
}
