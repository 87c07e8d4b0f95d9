/*
 * Click handler for the search popup that makes the penyelenggara list the visible one. It copies
 * the clicked option's label into the header, marks the category panel collapsed, and swaps the
 * option body for the content area. Of the three recyclers, only penyelenggaraRecycler is left
 * visible.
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

public class SearchPanelAltClickListener implements View.OnClickListener {
    public final ActPencarian pencarian;
    public final TextView optionText;
    public final TextView titleText;
    public final RelativeLayout bodyLayout;
    public final ImageView arrowImage;
    public final RelativeLayout contentLayout;

    public SearchPanelAltClickListener(ActPencarian pencarian, TextView optionText, TextView titleText, RelativeLayout bodyLayout, ImageView arrowImage, RelativeLayout contentLayout) {
        this.pencarian = pencarian;
        this.optionText = optionText;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        // The label is read at click time, so the header always reflects optionText's current
        // text, prefixed with "Cari ".
        String option = optionText.getText().toString();
        titleText.setText("Cari " + option);
        titleText.setTextColor(Color.parseColor("#646464"));
        // categoryExpanded is a String flag, so the collapsed state is the text "false", not a
        // boolean.
        pencarian.categoryExpanded = "false";
        bodyLayout.setVisibility(View.GONE);
        arrowImage.setImageResource(R.drawable.ic_collapse_close_merah);
        contentLayout.setVisibility(View.VISIBLE);
        pencarian.kategoriRecycler.setVisibility(View.GONE);
        pencarian.kotaRecycler.setVisibility(View.GONE);
        pencarian.penyelenggaraRecycler.setVisibility(View.VISIBLE);
        // noData is read from the activity as it stands. This listener only mirrors it onto
        // emptyText, where the exact string "true" shows the empty message, and never changes it.
        if (pencarian.noData.equals("true")) {
            pencarian.emptyText.setVisibility(View.VISIBLE);
        } else {
            pencarian.emptyText.setVisibility(View.GONE);
        }
    }
}
