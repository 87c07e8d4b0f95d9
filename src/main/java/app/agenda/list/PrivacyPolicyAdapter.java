/*
 * Lists the privacy-policy entries, one row per item, with its number and text. Each bind fills
 * both views from the item at that position, and the row count is the list size.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.nci.agendagowes.R;

import app.agenda.ui.model.InfoItem;

import java.util.List;

public class PrivacyPolicyAdapter extends RecyclerView.Adapter<PrivacyPolicyAdapter.PolicyHolder> {
    public List<InfoItem> items;
    public Context context;

    @Override
    public PolicyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows are inflated without a parent, so the root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.mock_list_kebijakan_privasi, null);
        return new PolicyHolder(view);
    }

    @Override
    public void onBindViewHolder(PolicyHolder holder, int position) {
        InfoItem item = items.get(position);
        // Both texts are set on every bind, so a recycled row never shows an earlier entry's
        // number or text.
        holder.number.setText(item.number);
        holder.data.setText(item.data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PrivacyPolicyAdapter(Context context, List<InfoItem> itemList) {
        super();
        this.context = context;
        this.items = itemList;
    }

    public class PolicyHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once, when the holder is created, and reused for every item later
         * bound to it.
         */
        public TextView number, data;

        public PolicyHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tvNo);
            data = itemView.findViewById(R.id.tvData);
        }
    }
}
