/*
 * Binds AgendaItem records to agenda rows in a RecyclerView, one row per list entry.
 * onCreateViewHolder inflates a row into an AgendaGowesHolder, which caches its views.
 * onBindViewHolder fills the views for the item at the position: poster through Glide, name, date,
 * time after "Pukul", a "Gratis" or rupiah price, jersey model and size with a fixed label for
 * "null", email and participant number. It then wires three listeners per bind. The content area
 * opens the item's detail screen through AgendaDetailClickListener, the email text gets an
 * EmailClickListener, and the download area shows the ticket popup through AgendaTicketListener.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.AgendaItem;

import com.bumptech.glide.Glide;

import id.nci.agendagowes.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AgendaGowesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The adapter reads the caller's list directly, with no copy; getItemCount and binding both
     * index into it.
     */
    public List<AgendaItem> items;

    public AgendaGowesAdapter(Context context, List<AgendaItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout parameters are applied.
        View view = inflater.inflate(R.layout.mock_list_agenda_gowes,parent,false);
        return new AgendaGowesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Safe to cast because this adapter only creates AgendaGowesHolder instances.
        AgendaGowesHolder agendaGowesHolder = (AgendaGowesHolder) holder;

        AgendaItem agendaItem = items.get(position);
        Glide.with(context).load(agendaItem.posterUrl).into(agendaGowesHolder.poster);
        agendaGowesHolder.nameText.setText(agendaItem.eventName);
        agendaGowesHolder.scheduleText.setText(agendaItem.date);
        agendaGowesHolder.locationText.setText("Pukul " + agendaItem.time);

        // A fee of "0" shows "Gratis". Otherwise the displayed amount comes from amountPaid, so
        // fee "75000" with amountPaid "80000" shows 80000 in the Indonesian currency format.
        if (agendaItem.fee.equals("0")){
            agendaGowesHolder.paymentText.setText("Gratis");
        }
        else{
            NumberFormat formatRp = NumberFormat.getCurrencyInstance(new Locale("in","ID"));
            // An empty or non-numeric amountPaid makes parseInt throw NumberFormatException during
            // binding.
            agendaGowesHolder.priceValue = Integer.parseInt(agendaItem.amountPaid);
            agendaGowesHolder.paymentText.setText(formatRp.format((double) agendaGowesHolder.priceValue));
        }

        String jersey = agendaItem.jerseyModel;
        // Matches the literal text "null". A Java null model would throw NullPointerException on
        // equals.
        if (jersey.equals("null")){
            agendaGowesHolder.jerseyText.setText("Tidak Termasuk");
        }
        else{
            agendaGowesHolder.jerseyText.setText(jersey);
        }

        String ukuranJersey = agendaItem.jerseySize;
        // Same rule for the size: the text "null" becomes "Tidak Termasuk", and any other value is
        // shown unchanged.
        if (ukuranJersey.equals("null")){
            agendaGowesHolder.jerseySizeText.setText("Tidak Termasuk");
        }
        else{
            agendaGowesHolder.jerseySizeText.setText(ukuranJersey);
        }

        agendaGowesHolder.emailText.setText(agendaItem.email);
        agendaGowesHolder.participantNumberText.setText(agendaItem.participantNumber);

        // A new listener is built on each bind with the current item, so a recycled row opens the
        // item it now shows.
        agendaGowesHolder.contentLayout.setOnClickListener(new AgendaDetailClickListener(this, agendaItem));

        agendaGowesHolder.emailText.setOnClickListener(new EmailClickListener(this));
        // The ticket listener keeps only the item, whose event name it stores when the popup
        // opens.
        agendaGowesHolder.downloadLayout.setOnClickListener(new AgendaTicketListener(this, agendaItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AgendaGowesHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public TextView nameText, scheduleText, locationText, paymentText, emailText, participantNumberText, jerseyText, jerseySizeText;
        public RelativeLayout downloadLayout, contentLayout;
        /**
         * Written only in the non-free branch, so a free item leaves the value from the holder's
         * previous bind in place.
         */
        public int priceValue;

        public AgendaGowesHolder(@NonNull View itemView) {
            super(itemView);

            poster = itemView.findViewById(R.id.ivE_poster);
            nameText = itemView.findViewById(R.id.tvIsiNama_event);
            scheduleText = itemView.findViewById(R.id.tvIsiWkt_pelaksanaan);
            locationText = itemView.findViewById(R.id.tvIsiPkl_pelaksanaan);
            paymentText = itemView.findViewById(R.id.tvIsi_jmlBayar);
            emailText = itemView.findViewById(R.id.tvIsi_Email);
            participantNumberText = itemView.findViewById(R.id.tvIsi_nmrPeserta);
            jerseyText = itemView.findViewById(R.id.tvIsi_mdlJersey);
            jerseySizeText = itemView.findViewById(R.id.tvIsi_ukuranJersey);
            downloadLayout = itemView.findViewById(R.id.rlDownload_agenda);
            contentLayout = itemView.findViewById(R.id.rlContent);
        }
    }
}
