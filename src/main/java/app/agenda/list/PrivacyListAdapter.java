/*
 * Shows PrivacyItem entries in a RecyclerView, one row per item, with a number and a text in each
 * row. onCreateViewHolder inflates the privacy row layout into a PrivacyHolder, which looks up its
 * two views once. onBindViewHolder copies the item's number and data into them. Rows have no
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

import app.agenda.ui.model.PrivacyItem;

import id.nci.agendagowes.R;

import java.util.List;

public class PrivacyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The caller's list is used as is; its size is the row count.
     */
    public List<PrivacyItem> items;

    public PrivacyListAdapter(Context context, List<PrivacyItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The null root means the row's root layout_ attributes are ignored and RecyclerView
        // applies default layout parameters.
        View view = inflater.inflate(R.layout.mock_list_kebijakan_privasi,null);
        return new PrivacyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter only creates PrivacyHolder.
        PrivacyHolder privacyHolder = (PrivacyHolder) holder;
        PrivacyItem item = items.get(position);
        privacyHolder.numberText.setText(item.number);
        privacyHolder.dataText.setText(item.data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PrivacyHolder extends RecyclerView.ViewHolder {

        public TextView numberText, dataText;
        public PrivacyHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.tvNo);
            dataText = itemView.findViewById(R.id.tvData);
        }
    }
}
