/*
 * Shows SponsorItem entries in a RecyclerView as rows holding only the sponsor name.
 * onCreateViewHolder inflates the sponsor row layout into a SponsorHolder, which finds the name
 * view once. onBindViewHolder sets that view from the item at the position, with no listeners.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.SponsorItem;

import id.nci.agendagowes.R;

import java.util.List;

public class SponsorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Read directly by binding and getItemCount; the adapter keeps no copy.
     */
    public List<SponsorItem> items;

    public SponsorListAdapter(Context context, List<SponsorItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // A null root drops the row root's layout_ attributes, and RecyclerView applies default
        // layout parameters.
        View view = inflater.inflate(R.layout.mock_list_event_sponsor, null);
        return new SponsorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SponsorHolder.
        SponsorHolder sponsorHolder = (SponsorHolder) holder;
        SponsorItem sponsorItem = items.get(position);
        sponsorHolder.sponsorNameText.setText(sponsorItem.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SponsorHolder extends RecyclerView.ViewHolder {

        public TextView sponsorNameText;
        public SponsorHolder(@NonNull View itemView) {
            super(itemView);

            sponsorNameText = itemView.findViewById(R.id.tvSponsor);
        }
    }
}
