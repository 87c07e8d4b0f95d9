/*
 * Clears every search filter on ActPencarian and reloads the results in default order. It resets
 * the time filter through ActPencarian.resetTimeFilter, nulls the static category, city and
 * organizer filters and their names, hides the empty-result text and the three filter lists, and
 * then starts a new search.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;

public class SearchResetClickListener2 implements View.OnClickListener {
    public final ActPencarian activity;
    public final RelativeLayout layoutToday;
    public final RelativeLayout layoutWeek;
    public final TextView textToday;
    public final TextView textWeek;

    public SearchResetClickListener2(ActPencarian activity, RelativeLayout layoutToday, RelativeLayout layoutWeek, TextView textToday, TextView textWeek) {
        this.activity = activity;
        this.layoutToday = layoutToday;
        this.layoutWeek = layoutWeek;
        this.textToday = textToday;
        this.textWeek = textWeek;
    }

    @Override
    public void onClick(View v) {
        // The today and week views are handed over so resetTimeFilter can restore both of them.
        ActPencarian.resetTimeFilter(this.activity, this.layoutToday, this.layoutWeek, this.textToday, this.textWeek);
        // These six filters are static, so clearing them affects every ActPencarian instance.
        ActPencarian.kategoriFilter = null;
        ActPencarian.kotaFilter = null;
        ActPencarian.penyelenggaraFilter = null;
        ActPencarian.kategoriNamaFilter = null;
        ActPencarian.kotaNamaFilter = null;
        ActPencarian.penyelenggaraNamaFilter = null;
        this.activity.emptyText.setVisibility(View.GONE);
        this.activity.kategoriRecycler.setVisibility(View.GONE);
        this.activity.kotaRecycler.setVisibility(View.GONE);
        this.activity.penyelenggaraRecycler.setVisibility(View.GONE);
        // sortMode is set before loadSearchData runs, so it is already "default" when the new
        // search starts.
        this.activity.sortMode = "default";
        this.activity.loadSearchData("default");
    }
}
