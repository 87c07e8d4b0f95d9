/*
 * Toggles the "today" filter on ActPencarian and reloads the search results. A click flips
 * activity.todaySelected between the strings "true" and "false", restyles the today button, and
 * sets sortMode to "hari_ini" or "default". It then clears the kategori, kota and penyelenggara
 * filters held in static fields on ActPencarian. Finally it hides the filter lists and the empty
 * message, and calls loadSearchData with the new mode.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

public class SearchFilterClickListener implements View.OnClickListener {
    public final ActPencarian activity;
    public final RelativeLayout layoutToday;
    public final RelativeLayout layoutWeek;
    public final RelativeLayout filterLayout;
    public final TextView textToday;
    public final TextView textWeek;
    public final TextView filterLabel;
    public final ImageView filterArrow;

    public SearchFilterClickListener(ActPencarian activity, RelativeLayout layoutToday, TextView textToday, RelativeLayout layoutWeek, TextView textWeek, RelativeLayout filterLayout, ImageView filterArrow, TextView filterLabel) {
        this.activity = activity;
        this.layoutToday = layoutToday;
        this.textToday = textToday;
        this.layoutWeek = layoutWeek;
        this.textWeek = textWeek;
        this.filterLayout = filterLayout;
        this.filterArrow = filterArrow;
        this.filterLabel = filterLabel;
    }

    @Override
    public void onClick(View v) {
        // The flag is a string, so only the exact text "false" selects today; any other value,
        // including null-free oddities like "", takes the deselect branch.
        if (activity.todaySelected.equals("false")) {
            activity.todaySelected = "true";
            // Selecting today also deselects week. Deselecting today leaves weekSelected and the
            // week styling untouched.
            activity.weekSelected = "false";
            // The selected look is a filled background with white text, and the unselected look
            // reuses the border drawable with grey text.
            layoutToday.setBackgroundColor(Color.parseColor("#da0b45"));
            textToday.setTextColor(Color.parseColor("#ffffff"));
            layoutWeek.setBackgroundResource(R.drawable.border);
            textWeek.setTextColor(Color.parseColor("#8D8D8D"));
            activity.sortMode = "hari_ini";
        } else {
            activity.todaySelected = "false";
            layoutToday.setBackgroundResource(R.drawable.border);
            textToday.setTextColor(Color.parseColor("#8D8D8D"));
            activity.sortMode = "default";
        }
        // This runs on both branches, so every click discards the chosen filters. The fields are
        // static, so the reset reaches every ActPencarian instance.
        ActPencarian.resetCategoryFilter(activity, filterLayout, filterArrow, filterLabel);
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
        // sortMode is passed after the update above, so the reload uses the new mode.
        activity.loadSearchData(activity.sortMode);
    }
}
