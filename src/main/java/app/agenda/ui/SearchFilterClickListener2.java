/*
 * Toggles the "this week" quick filter of ActPencarian and reloads the search. Selecting it clears
 * the today flag, restyles both buttons and sets sortMode to "minggu_ini"; deselecting sets
 * sortMode to "default". Either way, the category filter is reset and all six static filters are
 * nulled. The empty text and the three result lists are hidden, and loadSearchData then runs with
 * the new sortMode.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

public class SearchFilterClickListener2 implements View.OnClickListener {
    public final ActPencarian searchActivity;
    public final RelativeLayout thisWeekLayout;
    public final TextView thisWeekText;
    public final RelativeLayout todayLayout;
    public final TextView todayText;
    public final RelativeLayout filterLayout;
    public final ImageView filterArrow;
    public final TextView filterLabel;

    public SearchFilterClickListener2(ActPencarian searchActivity, RelativeLayout thisWeekLayout, TextView thisWeekText, RelativeLayout todayLayout, TextView todayText, RelativeLayout filterLayout, ImageView filterArrow, TextView filterLabel) {
        this.searchActivity = searchActivity;
        this.thisWeekLayout = thisWeekLayout;
        this.thisWeekText = thisWeekText;
        this.todayLayout = todayLayout;
        this.todayText = todayText;
        this.filterLayout = filterLayout;
        this.filterArrow = filterArrow;
        this.filterLabel = filterLabel;
    }

    @Override
    public void onClick(View view) {
        // Only the exact string "false" counts as unselected; any other value takes the deselect
        // branch.
        if (searchActivity.weekSelected.equals("false")){
            // Selecting the week filter forces todaySelected to "false", so the two quick filters
            // are not both marked on.
            searchActivity. weekSelected = "true";
            searchActivity. todaySelected = "false";
            thisWeekLayout.setBackgroundColor(Color.parseColor("#da0b45"));
            thisWeekText.setTextColor(Color.parseColor("#ffffff"));
            todayLayout.setBackgroundResource(R.drawable.border);
            todayText.setTextColor(Color.parseColor("#8D8D8D"));
            searchActivity.sortMode = "minggu_ini";
        } else {
            searchActivity.weekSelected = "false";
            thisWeekLayout.setBackgroundResource(R.drawable.border);
            thisWeekText.setTextColor(Color.parseColor("#8D8D8D"));
            // Deselecting falls back to the "default" sort and leaves the "today" button styling
            // unchanged.
            searchActivity.sortMode = "default";
        }
        ActPencarian.resetCategoryFilter(searchActivity, filterLayout, filterArrow, filterLabel);

        // These fields are static on ActPencarian, so clearing them affects every user of the
        // class, not only this activity instance.
        ActPencarian.kategoriFilter = null;
        ActPencarian.kotaFilter = null;
        ActPencarian.penyelenggaraFilter = null;
        ActPencarian.kategoriNamaFilter = null;
        ActPencarian.kotaNamaFilter = null;
        ActPencarian.penyelenggaraNamaFilter = null;

        searchActivity.emptyText.setVisibility(View.GONE);
        searchActivity.kategoriRecycler.setVisibility(View.GONE);
        searchActivity.kotaRecycler.setVisibility(View.GONE);
        searchActivity.penyelenggaraRecycler.setVisibility(View.GONE);

        // Both branches above assign sortMode, so the reload always uses the mode just chosen.
        searchActivity.loadSearchData(searchActivity.sortMode);
    }
}
