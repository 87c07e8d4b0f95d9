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
 * Applies the typed search. It collapses the filter panel, shows the results panel with the
 * category list, and sets the empty message from noData.
 */
public class SearchResetClickListener implements View.OnClickListener {
    public final ActPencarian searchActivity;
    public final TextView searchText;
    public final TextView resultText;
    public final RelativeLayout filterPanel;
    public final ImageView arrowImage;
    public final RelativeLayout resultPanel;

    public SearchResetClickListener(ActPencarian searchActivity, TextView searchText, TextView resultText, RelativeLayout filterPanel, ImageView arrowImage, RelativeLayout resultPanel) {
        this.searchActivity = searchActivity;
        this.searchText = searchText;
        this.resultText = resultText;
        this.filterPanel = filterPanel;
        this.arrowImage = arrowImage;
        this.resultPanel = resultPanel;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        String newSearch = searchText.getText().toString();
        // An empty query still shows "Cari " followed by nothing.
        resultText.setText("Cari " + newSearch);
        resultText.setTextColor(Color.parseColor("#646464"));
        // The collapse flag is reset together with the panel and the icon, so the collapse toggle
        // stays in sync.
        searchActivity.categoryExpanded = "false";
        filterPanel.setVisibility(View.GONE);
        arrowImage.setImageResource(R.drawable.ic_collapse_close_merah);
        resultPanel.setVisibility(View.VISIBLE);
        // Only the category list is shown. The city and organizer lists are hidden.
        searchActivity.kategoriRecycler.setVisibility(View.VISIBLE);
        searchActivity.kotaRecycler.setVisibility(View.GONE);
        searchActivity.penyelenggaraRecycler.setVisibility(View.GONE);
        if (searchActivity.noData.equals("true")){
            searchActivity.emptyText.setVisibility(View.VISIBLE);
        } else {
            searchActivity.emptyText.setVisibility(View.GONE);
        }
    }
}
