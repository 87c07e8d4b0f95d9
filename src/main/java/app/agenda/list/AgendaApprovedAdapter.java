/*
 * Binds a list of AgendaItem records to rows of an agenda list in a RecyclerView, one row per item
 * in list order. onCreateViewHolder inflates a row, and ApprovedHolder looks up the row's views
 * once. onBindViewHolder then fills those views from the item at the position: it loads the poster
 * through Glide, shows either "Gratis" or a rupiah amount, and replaces "null" jersey values with
 * a fixed label. Each bind also attaches new click listeners: the email text gets an
 * EmailClickListener, and the download area gets a TicketDownloadListener that holds this row's
 * item, so the ticket popup records that item's event name.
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

public class AgendaApprovedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Kept by reference and read directly by binding and getItemCount, so the list must not shrink
     * below a position RecyclerView is still binding.
     */
    public List<AgendaItem> items;

    public AgendaApprovedAdapter(Context context, List<AgendaItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against parent with attachToRoot false keeps the row's layout parameters and
        // leaves attaching the row to RecyclerView.
        View view = inflater.inflate(R.layout.mock_list_agenda_disetujui, parent,false);
        return new ApprovedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns ApprovedHolder.
        ApprovedHolder approvedHolder = (ApprovedHolder) holder;

        AgendaItem agendaItem = items.get(position);
        Glide.with(context).load(agendaItem.posterUrl).into(approvedHolder.poster);
        approvedHolder.nameText.setText(agendaItem.eventName);
        approvedHolder.scheduleText.setText(agendaItem.date);
        approvedHolder.locationText.setText("Pukul " + agendaItem.time);

        // Only a fee of exactly "0" counts as free. Any other fee displays amountPaid instead of
        // fee, so fee "50000" with amountPaid "55000" shows 55000 formatted in rupiah. A null fee
        // would throw NullPointerException here.
        if (agendaItem.fee.equals("0")){
            approvedHolder.paymentText.setText("Gratis");
        }
        else{
            NumberFormat formatRp = NumberFormat.getCurrencyInstance(new Locale("in","ID"));
            // parseInt throws NumberFormatException on an empty or non-numeric amountPaid, which
            // fails the whole bind.
            approvedHolder.priceValue = Integer.parseInt(agendaItem.amountPaid);
            approvedHolder.paymentText.setText(formatRp.format((double) approvedHolder.priceValue));
        }

        String jersey = agendaItem.jerseyModel;
        // The check compares against the four-letter text "null" as the item carries it. A Java
        // null jerseyModel would throw NullPointerException instead of showing the label.
        if (jersey.equals("null")){
            approvedHolder.jerseyText.setText("Tidak Termasuk");
        }
        else{
            approvedHolder.jerseyText.setText(jersey);
        }

        String ukuranJersey = agendaItem.jerseySize;
        if (ukuranJersey.equals("null")){
            approvedHolder.jerseySizeText.setText("Tidak Termasuk");
        }
        else{
            approvedHolder.jerseySizeText.setText(ukuranJersey);
        }

        approvedHolder.emailText.setText(agendaItem.email);
        approvedHolder.participantNumberText.setText(agendaItem.participantNumber);

        // Both listeners are replaced on every bind, so a recycled row acts on its current item
        // and not on the one it showed before.
        approvedHolder.emailText.setOnClickListener(new EmailClickListener(this));

        approvedHolder.downloadLayout.setOnClickListener(new TicketDownloadListener(this, agendaItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter. Its view lookups run
     * once per holder and are reused across binds.
     */
    public class ApprovedHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public TextView nameText, scheduleText, locationText, paymentText, emailText, participantNumberText, jerseyText, jerseySizeText;
        public RelativeLayout downloadLayout;
        /**
         * This field is written only for items that are not free, so for a free item it still
         * holds whatever an earlier bind of this holder stored.
         */
        public int priceValue;

        public ApprovedHolder(@NonNull View itemView) {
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

        }
    }
}
