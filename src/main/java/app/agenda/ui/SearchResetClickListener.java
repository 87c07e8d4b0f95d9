/*
 * Handles a tap on a search option. The option's own text becomes the header, styles are reset,
 * and only the category list among the three result lists is shown. It writes categoryExpanded and
 * reads noData on the shared ActPencarian, which keeps it in step with
 * SearchCollapseClickListener's flag.
 */
package app.agenda.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

/**
 * Picks the category option. It collapses the option panel, shows the content panel with the
 * category list, and sets the empty message from noData.
 */
public class SearchResetClickListener implements View.OnClickListener {
    public final ActPencarian searchActivity;
    public final TextView optionText;
    public final TextView titleText;
    public final RelativeLayout bodyLayout;
    public final ImageView arrowImage;
    public final RelativeLayout contentLayout;

    public SearchResetClickListener(ActPencarian searchActivity, TextView optionText, TextView titleText, RelativeLayout bodyLayout, ImageView arrowImage, RelativeLayout contentLayout) {
        this.searchActivity = searchActivity;
        this.optionText = optionText;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        String option = optionText.getText().toString();
        // The header names the chosen option, e.g. "Cari Kategori".
        titleText.setText("Cari " + option);
        titleText.setTextColor(Color.parseColor("#646464"));
        // Stores "false" so the next tap on the collapse arrow opens the panel again, matching the
        // closed arrow icon set below.
        searchActivity.categoryExpanded = "false";
        bodyLayout.setVisibility(View.GONE);
        arrowImage.setImageResource(R.drawable.ic_collapse_close_merah);
        contentLayout.setVisibility(View.VISIBLE);
        // Only the category list is made visible; kotaRecycler and penyelenggaraRecycler are
        // hidden even if they were open.
        searchActivity.kategoriRecycler.setVisibility(View.VISIBLE);
        searchActivity.kotaRecycler.setVisibility(View.GONE);
        searchActivity.penyelenggaraRecycler.setVisibility(View.GONE);
        // Only the exact string "true" shows the empty message; any other non-null value hides it.
        if (searchActivity.noData.equals("true")){
            searchActivity.emptyText.setVisibility(View.VISIBLE);
        } else {
            searchActivity.emptyText.setVisibility(View.GONE);
        }
    }
}
