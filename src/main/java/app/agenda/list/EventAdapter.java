/*
 * Binds EventDetail entries to event cards showing a poster, title, date, place, organizer,
 * category and cost. Each bind also sends two JSON requests: a kabupaten list picked by the
 * event's provinceId and a province list. Their listeners write the looked-up names back into the
 * same holder. The holder is tagged with its event, and KabupatenResponseListener checks that tag
 * so that a reply for an earlier event does not overwrite a rebound row.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.EventDetail;

import com.bumptech.glide.Glide;

import id.nci.agendagowes.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    public Context context;
    public List<EventDetail> events;


    public EventAdapter(Context context, List<EventDetail> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take its layout
        // parameters from the RecyclerView without being added to it twice.
        View view = LayoutInflater.from(this.context).inflate(R.layout.mock_list_event2, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventViewHolder viewHolder, int position) {
        EventDetail event = this.events.get(position);
        // The row carries the event it is bound to, so that a late name lookup for an earlier event
        // can tell that the holder has been rebound.
        viewHolder.rootLayout.setTag(event);
        // Glide loads the poster asynchronously and ties the load to this ImageView, so a later
        // load into a recycled view takes the place of the earlier one.
        Glide.with(this.context).load(event.posterUrl).into(viewHolder.poster);
        viewHolder.titleText.setText(event.title);
        viewHolder.dateText.setText(event.date);
        viewHolder.cityText.setText(event.city);
        viewHolder.organizerText.setText(event.organizer);
        viewHolder.categoryText.setText(event.category);
        // cost must not be null, or equals throws. Any value other than the exact string "Gratis"
        // is treated as a price.
        if (event.cost.equals("Gratis")) {
            viewHolder.costText.setText(event.cost);
        } else {
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
            // A non-free cost must be a plain integer string, or parseInt throws
            // NumberFormatException. For example, "150000" becomes 150000 and is shown through the
            // in-ID currency format.
            viewHolder.price = Integer.parseInt(event.cost);
            viewHolder.costText.setText(format.format((double) viewHolder.price));
        }

        // event.city is the id that KabupatenResponseListener looks for in the kabupaten list and
        // compares with the holder's tagged event. Until a match arrives, cityText shows this raw
        // value.
        final String city = event.city;
        // The kabupaten file is chosen per province: its name is the event's provinceId followed
        // by ".json".
        String url = "https://events-data.example/site/wp-content/uploads/data-indonesia-master/kabupaten/" + event.provinceId + ".json";
        // The response listener receives the holder and the city id; the error listener only needs
        // the holder for its context.
        JsonArrayRequest cityRequest = new JsonArrayRequest(Request.Method.GET, url, null, new KabupatenResponseListener(viewHolder, city), new KabupatenErrorListener(viewHolder));
        // A request is queued on every bind, so scrolling re-fetches the data. A reply that arrives
        // after the holder has been rebound to another event is skipped by its listener.
        b.r.z.d(viewHolder.adapter.context).add(cityRequest);

        // The province id is captured for RegionCallback, which receives it with the holder.
        final String provinceId = event.provinceId;
        String provinceUrl = "https://events-data.example/site/wp-content/uploads/data-indonesia-master/propinsi.json";
        JsonArrayRequest provinceRequest = new JsonArrayRequest(Request.Method.GET, provinceUrl, null, new RegionCallback(viewHolder, provinceId), new ProvinceErrorListener(viewHolder));
        b.r.z.d(viewHolder.adapter.context).add(provinceRequest);

        // For example, date "Minggu" and time "06.00" give "Minggu, Pukul 06.00".
        String schedule = event.date + ", Pukul " + event.time;
        viewHolder.rootLayout.setOnClickListener(new EventDetailClickListener2(this, event, viewHolder, schedule));
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder; the request callbacks read its context
        final EventAdapter adapter = EventAdapter.this;
        public RelativeLayout rootLayout;
        public ImageView poster;
        public TextView titleText;
        public TextView dateText;
        public TextView cityText;
        public TextView organizerText;
        public TextView categoryText;
        public TextView costText;
        /**
         * Filled only for paid events; a holder bound to a "Gratis" event keeps whatever price it
         * was last given.
         */
        public int price;
        /**
         * Set by KabupatenResponseListener when the kabupaten id matches the bound event's city.
         */
        public String kabupaten;
        public String provinsi;


        public EventViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.rlMain);
            this.poster = itemView.findViewById(R.id.ivE_poster);
            this.titleText = itemView.findViewById(R.id.tvJudul_event);
            this.dateText = itemView.findViewById(R.id.tvTgl_event);
            this.cityText = itemView.findViewById(R.id.tvKota);
            this.organizerText = itemView.findViewById(R.id.tvPenyelenggara);
            this.categoryText = itemView.findViewById(R.id.tvKategori);
            this.costText = itemView.findViewById(R.id.tvBiaya);
        }
    }
}
