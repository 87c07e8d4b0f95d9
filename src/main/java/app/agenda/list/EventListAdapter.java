/*
 * Lists events as cards with poster, title, date, organizer, category and cost, and opens the
 * detail screen when a card is tapped. Posters load through Glide, and the city text and icon are
 * hidden for every row. Cost is either the literal payment text or an int formatted as currency
 * for the in/ID locale. Binding builds the start text and hands it, with the event, to an
 * EventDetailClickListener.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.EventModel;
import id.nci.agendagowes.R;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> {
    public Context context;
    public List<EventModel> events;

    public EventListAdapter(Context context, List<EventModel> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mock_list_event, null);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        EventModel event = events.get(position);
        // Glide loads the photo into the holder's ImageView, with the request tied to this
        // context.
        Glide.with(context).load(event.photo).into(holder.poster);
        holder.titleView.setText(event.name);
        holder.dateView.setText(event.date);
        // City text and icon are hidden on every bind, so recycled holders never show a city in
        // this list.
        holder.cityView.setVisibility(View.GONE);
        holder.cityIcon.setVisibility(View.GONE);
        holder.organizerView.setText(event.organizer);
        holder.categoryView.setText(event.category);
        // Only the exact string "Gratis" is shown unformatted. Any other value must parse as an
        // int, or Integer.parseInt throws NumberFormatException; a null payment throws on equals.
        if (event.payment.equals("Gratis")) {
            holder.costView.setText(event.payment);
        } else {
            // For example, payment "50000" parses to 50000 and is written with the in/ID locale's
            // currency symbol and grouping.
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
            holder.priceValue = Integer.parseInt(event.payment);
            holder.costView.setText(format.format((double) holder.priceValue));
        }

        // A date D and a time T give the text "D, Pukul T", which becomes the "tgl_mulai" extra.
        String eventDate = event.date + ", Pukul " + event.time;
        holder.cardView.setOnClickListener(new EventDetailClickListener(this, event, eventDate));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView poster, cityIcon;
        public TextView titleView, dateView, cityView, organizerView, categoryView, costView;
        /**
         * Last parsed cost, kept only on the holder; a "Gratis" row leaves whatever an earlier row
         * stored.
         */
        public int priceValue;

        public EventViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cvList_Event);
            poster =  view.findViewById(R.id.ivE_poster);
            titleView =  view.findViewById(R.id.tvJudul_event);
            dateView = view.findViewById(R.id.tvTgl_event);
            cityView =  view.findViewById(R.id.tvKota);
            organizerView =  view.findViewById(R.id.tvPenyelenggara);
            categoryView =  view.findViewById(R.id.tvKategori);
            costView =  view.findViewById(R.id.tvBiaya);
            cityIcon = view.findViewById(R.id.ivIc_kota);
        }
    }
}
