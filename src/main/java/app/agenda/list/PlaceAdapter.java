/*
 * Shows KategoriItem entries as a single-choice list tied to ActPencarian.kategoriFilter and
 * kategoriNamaFilter. PlaceClickListener sets selectedPosition and calls notifyDataSetChanged. The
 * rebind then highlights the matching row in white text and copies its id and name into the
 * filters, while every other row is reset to the normal text color. Deselection happens in the
 * listener, which puts selectedPosition back to -1.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.KategoriItem;
import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {
    public Context context;
    public List<KategoriItem> places;
    /**
     * -1 means no place is selected; no row index can match it.
     */
    public int selectedPosition = -1;

    public PlaceAdapter(Context context, List<KategoriItem> places) {
        this.context = context;
        this.places = places;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mock_cari_berdasarkan, null);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        KategoriItem place = places.get(position);
        String name = place.name;
        holder.nameView.setText(name);
        // The listener carries the current position, so a reused holder acts on the row it now
        // shows.
        holder.layout.setOnClickListener(new PlaceClickListener(this, holder, place, position));

        // The filters are written here during the rebind. For example, after a tap on row 0 sets
        // selectedPosition to 0, binding row 0 stores its id and name.
        if (selectedPosition == position) {
            holder.layout.setSelected(true);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorPutih));
            ActPencarian.kategoriFilter = place.id;
            ActPencarian.kategoriNamaFilter = name;
        } else {
            // The reset is needed because recycled holders can carry the selected state of another
            // row.
            holder.layout.setSelected(false);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text));
        }
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public String clickedId;
        public RelativeLayout layout;
        public TextView nameView;

        public PlaceViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.rlData);
            nameView = view.findViewById(R.id.tvData);
        }
    }
}
