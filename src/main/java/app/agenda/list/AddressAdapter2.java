/*
 * Shows address items in a RecyclerView, one name per row, and hands each row's tap to an
 * AddressClickListener built from that row's item. Rows are inflated with the context given at
 * construction. Each bind reads the list by position, so the list must not shrink without the
 * adapter being notified.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.nci.agendagowes.R;

import app.agenda.ui.model.AddressItem;

import java.util.List;

public class AddressAdapter2 extends RecyclerView.Adapter<AddressAdapter2.AddressHolder> {
    public List<AddressItem> items;
    public Context context;

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mock_alamat_indo, null);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressHolder holder, int position) {
        // The item is looked up at bind time, so the name and id given to the listener below
        // belong to whatever item now sits at this position.
        AddressItem item = items.get(position);
        final String value = item.id;
        final String name = item.name;

        holder.name.setText(name);

        // A new listener is set on every bind, so a recycled holder always replaces the previous
        // row's listener and never keeps a stale item.
        holder.name.setOnClickListener(new AddressClickListener(this, item, name, value));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AddressAdapter2(Context context, List<AddressItem> itemList) {
        super();
        this.context = context;
        this.items = itemList;
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public AddressHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvNama);
            RelativeLayout layout = itemView.findViewById(R.id.rlalamat);
        }
    }
}
