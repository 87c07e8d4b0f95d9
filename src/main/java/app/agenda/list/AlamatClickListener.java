/*
 * Handles a tap on an address row by writing the choice into static fields and views of
 * ActDaftarEventProfile. It collapses the branch panel, shows the chosen name and stores the
 * item's id in cabangId.
 */
package app.agenda.list;

import android.view.View;

import app.agenda.ui.model.AlamatItem;

import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.R;

public class AlamatClickListener implements View.OnClickListener {
    public final String name;
    public final AlamatItem item;

    /**
     * The adapter argument is not stored; only the name and item are kept.
     */
    public AlamatClickListener(AlamatAdapter adapter, String name, AlamatItem item) {
        this.name = name;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActDaftarEventProfile.iconCabang.setImageResource(R.drawable.ic_collapse_close_merah);
        ActDaftarEventProfile.cabangExpanded = false;
        ActDaftarEventProfile.contentCabang.setVisibility(View.GONE);
        ActDaftarEventProfile.cabangText.setText(this.name);
        ActDaftarEventProfile.cabangId = this.item.id;
        // With a single argument, setTextSize uses scaled-pixel units, so this sets the text to
        // 15sp.
        ActDaftarEventProfile.cabangText.setTextSize(15.0f);
    }
}
