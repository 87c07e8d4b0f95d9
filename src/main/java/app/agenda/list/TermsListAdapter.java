/*
 * Shows InfoItem entries in a RecyclerView, one numbered text row per item. It reuses the privacy
 * row layout and its tvNo and tvData views, so both lists render the same row design.
 * onBindViewHolder copies the item's number and data into those two views, and rows have no
 * listeners.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.InfoItem;

import id.nci.agendagowes.R;

import java.util.List;

public class TermsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The caller's list is read in place; its size sets the row count.
     */
    public List<InfoItem> items;

    public TermsListAdapter(Context context, List<InfoItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // This is the same layout the privacy list inflates. With the null root, its root layout_
        // attributes are not applied.
        View view = inflater.inflate(R.layout.mock_list_kebijakan_privasi,null);
        return new TermsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TermsHolder.
        TermsHolder termsHolder = (TermsHolder) holder;
        InfoItem item = items.get(position);
        termsHolder.numberText.setText(item.number);
        termsHolder.dataText.setText(item.data);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TermsHolder extends RecyclerView.ViewHolder {

        public TextView numberText, dataText;
        public TermsHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.tvNo);
            dataText = itemView.findViewById(R.id.tvData);

        }
    }
}
