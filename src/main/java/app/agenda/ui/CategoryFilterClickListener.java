/*
 * Resets the search screen to no filters. It collapses the "search by" section, nulls all six
 * static filter values, hides the empty text and the three filter lists, and reloads the results
 * with the current sort mode.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;

/**
 * Clears the "search by" section: collapses it, clears every static search filter and reloads the
 * filter lists with the current sort mode.
 */
public class CategoryFilterClickListener implements View.OnClickListener {
    public final ActPencarian activity;
    public final RelativeLayout filterLayout;
    public final ImageView filterArrow;
    public final TextView filterLabel;

    public CategoryFilterClickListener(ActPencarian activity, RelativeLayout filterLayout, ImageView filterArrow, TextView filterLabel) {
        this.activity = activity;
        this.filterLayout = filterLayout;
        this.filterArrow = filterArrow;
        this.filterLabel = filterLabel;
    }

    @Override
    public void onClick(View v) {
        // Collapses the section through the activity's static helper before the filter values are
        // cleared.
        ActPencarian.resetCategoryFilter(activity, filterLayout, filterArrow, filterLabel);
        // The filters are static fields of ActPencarian, so nulling them here also affects the
        // next search by any instance.
        ActPencarian.kategoriFilter = null;
        ActPencarian.kotaFilter = null;
        ActPencarian.penyelenggaraFilter = null;
        ActPencarian.kategoriNamaFilter = null;
        ActPencarian.kotaNamaFilter = null;
        ActPencarian.penyelenggaraNamaFilter = null;
        activity.emptyText.setVisibility(View.GONE);
        activity.kategoriRecycler.setVisibility(View.GONE);
        activity.kotaRecycler.setVisibility(View.GONE);
        activity.penyelenggaraRecycler.setVisibility(View.GONE);
        // Reloads only after every filter is null, so the new results are unfiltered but keep the
        // chosen sort order.
        activity.loadSearchData(activity.sortMode);
    }
}
