/*
 * Shows a list of AlamatItem entries, one text line per row, and gives each row's name text a
 * click listener that carries the bound name and item. The adapter keeps a reference to the
 * caller's list, not a copy, so getItemCount and onBindViewHolder both read whatever that list
 * holds at the time they run.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.AlamatItem;

import id.nci.agendagowes.R;

import java.util.List;

public class AlamatAdapter extends RecyclerView.Adapter<AlamatAdapter.AlamatViewHolder> {
    public Context context;
    public List<AlamatItem> items;

    public AlamatAdapter(Context context, List<AlamatItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public AlamatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.mock_alamat_indo, null);
        return new AlamatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlamatViewHolder viewHolder, int position) {
        // The position must lie within items, or List.get throws IndexOutOfBoundsException.
        AlamatItem item = items.get(position);
        String name = item.name;
        viewHolder.nameText.setText(name);
        // A new listener is set on every bind, so a recycled row answers a tap with the item bound
        // to it last.
        viewHolder.nameText.setOnClickListener(new AlamatClickListener(this, name, item));
    }

    public class AlamatViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public AlamatViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tvNama);
            RelativeLayout alamatLayout = itemView.findViewById(R.id.rlalamat);
        }
    }
}
