/*
 * Shows categories as a single-choice list and mirrors the chosen one into ActPencarian's
 * penyelenggaraFilter and penyelenggaraNamaFilter. selectedPosition is shared with
 * CategoryClickListener: a tap on a new row sets it and calls notifyDataSetChanged, and the rebind
 * that follows highlights that row and writes its id and name into the filters. A tap on the row
 * whose id is already the filter is cleared by the listener itself, without a rebind.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.CategoryModel;
import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Context context;
    public List<CategoryModel> categories;
    /**
     * Position of the highlighted row; -1 means none, since no row index matches it.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(Context context, List<CategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mock_cari_berdasarkan, null);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryModel category = categories.get(position);
        String name = category.name;
        holder.nameView.setText(name);
        // Each bind makes a fresh listener carrying this position, so a recycled holder reports
        // the row it now shows.
        holder.layout.setOnClickListener(new CategoryClickListener(this, holder, category, position));

        // The filters are filled in here during binding, not in the click handler. For example,
        // tapping row 2 sets selectedPosition to 2, and only when row 2 is rebound do its id and
        // name land in ActPencarian.
        if (selectedPosition == position) {
            holder.layout.setSelected(true);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorPutih));
            ActPencarian.penyelenggaraFilter = category.id;
            ActPencarian.penyelenggaraNamaFilter = name;
        } else {
            // Unselected rows are reset explicitly because holders are reused and may still carry
            // the highlight from an earlier row.
            holder.layout.setSelected(false);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by CategoryClickListener to the tapped category's id just before it compares it with
         * the filter.
         */
        public String clickedId;
        public RelativeLayout layout;
        public TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.rlData);
            nameView = view.findViewById(R.id.tvData);
        }
    }
}
