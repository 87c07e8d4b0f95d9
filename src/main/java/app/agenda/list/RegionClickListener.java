/*
 * Handles a tap on a RegionAdapter row by toggling the city filter in ActPencarian. The row's city
 * id is compared with kotaFilter. Equal means it is the active filter and gets cleared; otherwise
 * selectedPosition moves here, and a full rebind lets RegionAdapter set the new filter and
 * highlight.
 */
package app.agenda.list;

import android.view.View;

import app.agenda.ui.model.KotaItem;
import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

public class RegionClickListener implements View.OnClickListener {
    public final RegionAdapter adapter;
    public final RegionAdapter.RegionViewHolder holder;
    public final KotaItem region;
    public final int position;

    public RegionClickListener(RegionAdapter adapter, RegionAdapter.RegionViewHolder holder, KotaItem region, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.region = region;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // cityId must be non-null, because equals is called on it next.
        holder.clickedId = region.cityId;
        // A second click on the selected city clears it locally, in the adapter and in ActPencarian
        // without a rebind.
        if (holder.clickedId.equals(ActPencarian.kotaFilter)) {
            adapter.selectedPosition = -1;
            holder.layout.setSelected(false);
            holder.nameView.setTextColor(adapter.context.getResources().getColor(R.color.text));
            ActPencarian.kotaFilter = null;
            ActPencarian.kotaNamaFilter = null;
        } else {
            adapter.selectedPosition = position;
            // notifyDataSetChanged rebinds each bound row, which also queues their name requests
            // again before the selected row writes the filters.
            adapter.notifyDataSetChanged();
        }
    }
}
