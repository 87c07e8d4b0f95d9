/*
 * Lists events in the payment stage. Each row shows the event name twice, then either the rupiah
 * price or "Gratis", chosen by the item's status. A tap on the upload card opens the next payment
 * step through PaymentClickListener. Each bind reads the item by position, and the status decides
 * which text the payment view gets.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.nci.agendagowes.R;

import app.agenda.ui.model.PaymentItem;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentHolder> {
    public List<PaymentItem> items;
    public Context context;

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent with attachToRoot false lets the row's layout params come
        // from the RecyclerView, while RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.mock_list_agenda_pembayaran, viewGroup, false);
        return new PaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        PaymentItem item = items.get(position);
        holder.title.setText(item.eventName);
        holder.subtitle.setText(item.eventName);
        // Status is compared with "1" below, and a null status would make equals throw.
        holder.status = item.status;

        // "1" marks a paid event; anything else is shown as free
        if (holder.status.equals("1")) {
            Locale localeID = new Locale("in", "ID");
            NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(localeID);
            // Price text must be a whole number in int range, or parseInt throws. For example,
            // "250000" parses and is shown in Indonesian currency format.
            holder.price = Integer.parseInt(item.price);
            holder.paymentText.setText(formatRupiah.format((double) holder.price));
        } else
            holder.paymentText.setText("Gratis");

        // Each bind gives the card a fresh listener that carries this row's item.
        holder.uploadCard.setOnClickListener(new PaymentClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PaymentAdapter(Context context, List<PaymentItem> itemList) {
        super();
        this.context = context;
        this.items = itemList;
    }

    public class PaymentHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle, paymentText;
        public CardView uploadCard;
        public int price;
        public String status;

        public PaymentHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvIsi_NmEvent);
            subtitle = itemView.findViewById(R.id.tvBaris2_NmEvent);
            paymentText = itemView.findViewById(R.id.tvBaris11_jmlBayar);
            uploadCard = itemView.findViewById(R.id.cvUpload);
        }
    }
}
