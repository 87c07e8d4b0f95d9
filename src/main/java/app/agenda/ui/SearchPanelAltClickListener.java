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
 * Same as SearchPanelClickListener, except that penyelenggaraRecycler is the only recycler made
 * visible.
 */
public class SearchPanelAltClickListener implements View.OnClickListener {
    public final ActPencarian pencarian;
    public final TextView searchInput;
    public final TextView searchButton;
    public final RelativeLayout resultPanel;
    public final ImageView closeIcon;
    public final RelativeLayout filterPanel;

    public SearchPanelAltClickListener(ActPencarian pencarian, TextView searchInput, TextView searchButton, RelativeLayout resultPanel, ImageView closeIcon, RelativeLayout filterPanel) {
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
        searchButton.setText("Cari " + search);
        searchButton.setTextColor(Color.parseColor("#646464"));
        // categoryExpanded is kept as the string "false".
        pencarian.categoryExpanded = "false";
        resultPanel.setVisibility(View.GONE);
        closeIcon.setImageResource(R.drawable.ic_collapse_close_merah);
        filterPanel.setVisibility(View.VISIBLE);
        pencarian.kategoriRecycler.setVisibility(View.GONE);
        pencarian.kotaRecycler.setVisibility(View.GONE);
        pencarian.penyelenggaraRecycler.setVisibility(View.VISIBLE);
        if (pencarian.noData.equals("true")) {
            pencarian.emptyText.setVisibility(View.VISIBLE);
        } else {
            pencarian.emptyText.setVisibility(View.GONE);
        }
    }
}
