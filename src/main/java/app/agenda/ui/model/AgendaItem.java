package app.agenda.ui.model;

/**
 * A registered agenda entry of the member (my agenda and the approved tickets).
 * Built from (id, nama_event, waktu_pelaksanaan, jam, harga, status_pembayaran, ...): the adapters show "Gratis"
 * when fee is "0" and otherwise parse amountPaid as the price, so harga is amountPaid and the payment
 * status is fee, as in the payment list (status decides free, harga is the price).
 */
public class AgendaItem {
    public final String id, eventName, date, time, amountPaid, fee, email, jerseyModel, jerseySize, participantNumber, posterUrl;

    /**
     * Positional: the fifth argument is the price and the sixth the payment status. A fee of "0"
     * shows "Gratis" whatever amountPaid holds.
     */
    public AgendaItem(String id, String eventName, String date, String time, String amountPaid, String fee, String email, String jerseyModel, String jerseySize, String participantNumber, String posterUrl) {
        this.id = id;
        this.eventName = eventName;
        this.date = date;
        this.time = time;
        this.amountPaid = amountPaid;
        this.fee = fee;
        this.email = email;
        this.jerseyModel = jerseyModel;
        this.jerseySize = jerseySize;
        this.participantNumber = participantNumber;
        this.posterUrl = posterUrl;
    }
}
