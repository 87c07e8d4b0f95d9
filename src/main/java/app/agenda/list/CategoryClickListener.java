/*
 * Toggles the category selection for one bound CategoryAdapter row by comparing the row's id with
 * the current ActPencarian.penyelenggaraFilter.
 */
package app.agenda.list;

import android.view.View;

import app.agenda.ui.model.CategoryModel;
import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final CategoryModel category;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder,
                               CategoryModel category, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.clickedId = category.id;
        // Equal ids mean this row is the active filter, so its highlight and both filters are
        // cleared right here with no rebind. category.id must be non-null, because equals is
        // called on it.
        if (holder.clickedId.equals(ActPencarian.penyelenggaraFilter)) {
            adapter.selectedPosition = -1;
            holder.layout.setSelected(false);
            holder.nameView.setTextColor(adapter.context.getResources().getColor(R.color.text));
            ActPencarian.penyelenggaraFilter = null;
            ActPencarian.penyelenggaraNamaFilter = null;
        } else {
            // Any other row becomes the selection; the full rebind repaints every row and lets
            // onBindViewHolder write this row's id and name into the filters.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
