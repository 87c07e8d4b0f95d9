/*
 * Handles a tap on a jersey row by writing the choice into static fields and views of
 * ActDaftarEventEmergency. It shows the size label, stores the selected value and collapses the
 * jersey-size panel.
 */
package app.agenda.list;

import android.view.View;

import id.nci.agendagowes.ActDaftarEventEmergency;
import id.nci.agendagowes.R;

public class SizeClickListener implements View.OnClickListener {
    public final String displayName;
    public final String selectedValue;

    /**
     * The adapter argument is not stored.
     */
    public SizeClickListener(JerseyAdapter adapter, String displayName, String selectedValue) {
        this.displayName = displayName;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onClick(View v) {
        // For example, the label "Jersey L" is shown as "Ukuran Jersey L".
        ActDaftarEventEmergency.tvTitle_ukuranJersey.setText("Ukuran " + this.displayName);
        // The stored value is the one passed as selectedValue, which JerseyAdapter sets to the
        // item's name without the size.
        ActDaftarEventEmergency.ukuran_jersey = this.selectedValue;
        ActDaftarEventEmergency.ivIc_ukuranJersey.setImageResource(R.drawable.ic_collapse_close_merah);
        ActDaftarEventEmergency.isOpen_ukuranJersey = false;
        ActDaftarEventEmergency.rlContent_ukuranJersey.setVisibility(View.GONE);
    }
}
