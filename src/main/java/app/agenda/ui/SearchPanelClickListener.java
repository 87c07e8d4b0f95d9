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
 * Switches the search popup to the kota filter: it hides the result panel and the other two
 * recyclers and shows only kotaRecycler.
 */
public class SearchPanelClickListener implements View.OnClickListener {
    public final ActPencarian pencarian;
    public final TextView searchInput;
    public final TextView searchButton;
    public final RelativeLayout resultPanel;
    public final ImageView closeIcon;
    public final RelativeLayout filterPanel;

    public SearchPanelClickListener(ActPencarian pencarian, TextView searchInput, TextView searchButton, RelativeLayout resultPanel, ImageView closeIcon, RelativeLayout filterPanel) {
        this.pencarian = pencarian;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.resultPanel = resultPanel;
        this.closeIcon = closeIcon;
        this.filterPanel = filterPanel;
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        String search = searchInput.getText().toString();
        // The button label echoes the typed query, so an empty query leaves just "Cari ".
        searchButton.setText("Cari " + search);
        searchButton.setTextColor(Color.parseColor("#646464"));
        pencarian.categoryExpanded = "false";
        resultPanel.setVisibility(View.GONE);
        closeIcon.setImageResource(R.drawable.ic_collapse_close_merah);
        filterPanel.setVisibility(View.VISIBLE);
        pencarian.kategoriRecycler.setVisibility(View.GONE);
        pencarian.kotaRecycler.setVisibility(View.VISIBLE);
        pencarian.penyelenggaraRecycler.setVisibility(View.GONE);
        // noData is compared as the string "true", not as a boolean.
        if (pencarian.noData.equals("true")) {
            pencarian.emptyText.setVisibility(View.VISIBLE);
        } else {
            pencarian.emptyText.setVisibility(View.GONE);
        }
    }
}
