/*
 * Handles a tap on one PlaceAdapter row, toggling the place filter held in ActPencarian. It
 * compares the row's id with kategoriFilter. A match clears the selection on the spot; anything
 * else moves selectedPosition to this row and rebinds every row so PlaceAdapter can write the new
 * filter.
 */
package app.agenda.list;

import android.view.View;

import app.agenda.ui.model.KategoriItem;
import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

public class PlaceClickListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final PlaceAdapter.PlaceViewHolder holder;
    public final KategoriItem place;
    public final int position;

    public PlaceClickListener(PlaceAdapter adapter,
                              PlaceAdapter.PlaceViewHolder holder, KategoriItem place, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.place = place;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // place.id must be non-null, since equals is called on it next.
        holder.clickedId = place.id;
        // Clicking the place that is already selected deselects it in place and clears the
        // adapter's and the shared selection without a rebind.
        if (holder.clickedId.equals(ActPencarian.kategoriFilter)) {
            adapter.selectedPosition = -1;
            holder.layout.setSelected(false);
            holder.nameView.setTextColor(adapter.context.getResources().getColor(R.color.text));
            ActPencarian.kategoriFilter = null;
            ActPencarian.kategoriNamaFilter = null;
        } else {
            // Setting the position alone changes nothing on screen; notifyDataSetChanged triggers
            // onBindViewHolder, which updates the highlight and the filters.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
