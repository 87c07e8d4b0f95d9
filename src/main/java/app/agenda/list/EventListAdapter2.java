/*
 * Binds EventItem records to event cards in a RecyclerView. Each bind fills the poster through
 * Glide, the title, date, organiser, category and price. It then resolves the place names. When
 * both region ids are "-", the city text shows "-". Otherwise two JSON array GET requests are
 * queued through b.r.z.d(context), one whose file depends on the province id and one fixed
 * province list. Their listeners are given the holder and the id to look for. Tapping the card
 * hands the item, the holder and a combined date-and-time string to
 * EventRegistrationClickListener.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.EventItem;

import com.bumptech.glide.Glide;

import id.nci.agendagowes.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

public class EventListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<EventItem> items;

    public EventListAdapter2(Context context, List<EventItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null root, the row's own layout_ attributes are not applied, and RecyclerView
        // gives it default layout parameters.
        View view = layoutInflater.inflate(R.layout.mock_list_event, null);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only returns EventHolder.
        EventHolder viewHolder = (EventHolder) holder;

       final EventItem eventItem = items.get(position);
        // The card carries the item it is bound to, so that a late name lookup for an earlier item
        // can tell that the holder has been rebound.
        viewHolder.cardView.setTag(eventItem);
        Glide.with(context).load(eventItem.posterUrl).into(viewHolder.poster);
        viewHolder.titleText.setText(eventItem.title);
        viewHolder.dateText.setText(eventItem.date);
        viewHolder.organizerText.setText(eventItem.organizer);
        viewHolder.categoryText.setText(eventItem.category);

        // Only the exact text "Gratis" is shown as is. Any other price must be numeric: "150000"
        // parses to 150000 and is shown in the Indonesian-locale currency format, while anything
        // else throws NumberFormatException.
        if (eventItem.price.equals("Gratis")){
            viewHolder.priceText.setText(eventItem.price);
        }
        else{
            NumberFormat formatRp = NumberFormat.getCurrencyInstance(new Locale("in","ID"));
            viewHolder.priceValue = Integer.parseInt(eventItem.price);
            viewHolder.priceText.setText(formatRp.format((double) viewHolder.priceValue));
        }

        // Both ids must be "-" to skip the lookups. If only one is "-", the else branch still runs
        // and builds its requests with "-" as the id.
        if (eventItem.provinceId.equals("-") && eventItem.cityId.equals("-")) {
            viewHolder.cityText.setText(eventItem.cityId);
        }

        else {
            // look up the city and province names from the regional data files
            String cityUrl = "https://bike-portal.example/site/wp-content/uploads/data-indonesia-master/kabupaten/"+ eventItem.provinceId + ".json";
            // Requests run asynchronously; the listeners skip a reply for an item the holder no
            // longer shows.
            JsonArrayRequest cityRequest = new JsonArrayRequest(
                    Request.Method.GET, cityUrl, null, new CityNameListener(viewHolder,eventItem.cityId), new CityErrorListener(viewHolder));
            // The city request file is named after the province id, so province id 32 fetches
            // 32.json. CityNameListener gets the city id to match in that reply.
            b.r.z.d(context).add(cityRequest);

            // This URL is the same for every item, so each bind with real ids queues another
            // request for the same file.
            String provinceUrl = "https://bike-portal.example/site/wp-content/uploads/data-indonesia-master/propinsi.json";
            JsonArrayRequest provinceRequest = new JsonArrayRequest(
                    Request.Method.GET, provinceUrl, null, new ProvinceNameListener(viewHolder, eventItem.provinceId), new ProvinceErrorListener2(viewHolder));
            b.r.z.d(context).add(provinceRequest);
        }

        // For date D and time T this yields "D, Pukul T", the text the click listener receives.
        String schedule = eventItem.date+", Pukul "+eventItem.time;
        viewHolder.cardView.setOnClickListener(new EventRegistrationClickListener(this, eventItem, viewHolder,schedule));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EventHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the enclosing adapter instance for code that has only the holder.
         */
        public final EventListAdapter2 adapter = EventListAdapter2.this;
        public ImageView poster;
        public TextView titleText,dateText,cityText,organizerText, categoryText,priceText;
        public CardView cardView;
        /**
         * Set only when the price is numeric, so a "Gratis" item leaves the previous bind's value.
         */
        public int priceValue;

        public String kabupaten, provinsi;

        public EventHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cvList_Event);
            poster = itemView.findViewById(R.id.ivE_poster);
            titleText = itemView.findViewById(R.id.tvJudul_event);
            dateText= itemView.findViewById(R.id.tvTgl_event);
            cityText = itemView.findViewById(R.id.tvKota);
            organizerText = itemView.findViewById(R.id.tvPenyelenggara);
            categoryText = itemView.findViewById(R.id.tvKategori);
            priceText = itemView.findViewById(R.id.tvBiaya);

        }
    }
}
