/*
 * Shows a list of address entries as one tappable name row each. Binding puts the entry's name
 * into the row's text view and attaches a ProfileFieldClickListener that gets the entry, its name
 * as title and its id as value. The list is held by reference, so binding and getItemCount read
 * whatever it holds at the time.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.AddressItem;
import id.nci.agendagowes.R;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    public Context context;
    public List<AddressItem> addresses;

    public AddressAdapter(Context context, List<AddressItem> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mock_alamat_indo, null);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // The entry at the bound position supplies both the shown text and the values handed to
        // the click listener.
        AddressItem address = addresses.get(position);
        String id = address.id;
        String name = address.name;
        holder.nameView.setText(name);
        // The name goes in as title and the id as value; the listener writes them into the city
        // field of the screen that opened the list.
        holder.nameView.setOnClickListener(new ProfileFieldClickListener(this, address, name, id));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public AddressViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvNama);
            RelativeLayout layout = view.findViewById(R.id.rlalamat);
        }
    }
}
