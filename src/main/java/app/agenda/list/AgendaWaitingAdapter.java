/*
 * Shows agenda items that are waiting for payment. Each row has the event name, time, a second
 * text taken from the item's hour field, the price as Indonesian currency, and a poster image
 * loaded by Glide. Each bind reads the item by position and fills every view, so recycled rows
 * carry nothing over from earlier items.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.nci.agendagowes.R;

import app.agenda.ui.model.AgendaItem2;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AgendaWaitingAdapter extends RecyclerView.Adapter<AgendaWaitingAdapter.WaitingAgendaHolder> {

    public List<AgendaItem2> items;
    public Context context;

    @Override
    public WaitingAgendaHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mock_list_agenda_menunggu, null);
        return new WaitingAgendaHolder(view);
    }

    @Override
    public void onBindViewHolder(WaitingAgendaHolder holder, int position) {
        AgendaItem2 item = items.get(position);
        holder.eventName.setText(item.eventName);
        holder.eventTime.setText(item.eventTime);
        holder.eventPlace.setText(item.eventHour);

        // Language "in" with country "ID" selects Indonesian formatting, so 150000 is shown with
        // the rupiah symbol and thousands grouped by dots.
        Locale localeID = new Locale("in", "ID");
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(localeID);
        // The price text must be a whole number within int range. Null, empty or decimal text such
        // as "150000.00" makes parseInt throw NumberFormatException, and the bind fails.
        holder.price = Integer.parseInt(item.price);
        holder.payment.setText(formatRupiah.format((double) holder.price));

        // Glide loads the poster asynchronously. Starting a new load on the same ImageView
        // replaces the request left by the row's previous item.
        Glide.with(context).load(item.posterUrl).into(holder.poster);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AgendaWaitingAdapter(Context context, List<AgendaItem2> itemList) {
        super();
        this.context = context;
        this.items = itemList;
    }

    public class WaitingAgendaHolder extends RecyclerView.ViewHolder {
        public TextView eventName, eventTime, eventPlace, payment;
        public ImageView poster;
        /**
         * Holds the parsed price of the item most recently bound to this holder.
         */
        public int price;

        public WaitingAgendaHolder(View itemView) {
            super(itemView);
            eventName = itemView.findViewById(R.id.tvIsiNama_event);
            eventTime = itemView.findViewById(R.id.tvIsiWkt_pelaksanaan);
            eventPlace = itemView.findViewById(R.id.tvIsiPkl_pelaksanaan);
            payment = itemView.findViewById(R.id.tvIsi_jmlBayar);
            poster = itemView.findViewById(R.id.ivE_poster);
        }
    }
}
