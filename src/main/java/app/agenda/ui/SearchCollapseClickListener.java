/*
 * Toggles the category option panel of ActPencarian open or closed and swaps the arrow icon to
 * match.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

public class SearchCollapseClickListener implements View.OnClickListener {
    public final ActPencarian searchActivity;
    public final RelativeLayout collapseLayout;
    public final ImageView arrowImage;

    public SearchCollapseClickListener(ActPencarian searchActivity, RelativeLayout collapseLayout, ImageView arrowImage) {
        this.searchActivity = searchActivity;
        this.collapseLayout = collapseLayout;
        this.arrowImage = arrowImage;
    }

    @Override
    public void onClick(View view) {
        // categoryExpanded is a string flag other listeners also write. Exactly "false" opens the
        // panel; any other value, "true" included, closes it and stores "false".
        if (searchActivity.categoryExpanded.equals("false")){
            searchActivity.categoryExpanded = "true";
            collapseLayout.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(R.drawable.ic_collapse_open_merah);
        } else {
            searchActivity.categoryExpanded = "false";
            collapseLayout.setVisibility(View.GONE);
            arrowImage.setImageResource(R.drawable.ic_collapse_close_merah);
        }
    }
}
