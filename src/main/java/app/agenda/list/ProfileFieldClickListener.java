/*
 * Applies a tapped address entry to the city field of the screen named by the entry's source
 * string. For "ActDaftarEventProfile" or "ActProfile" it collapses that screen's city section and
 * shows the title at text size 15. It stores the value both in the screen's selected-city id and
 * in its validation text. Any other source does nothing, and the adapter argument is not kept.
 */
package app.agenda.list;

import android.view.View;

import app.agenda.ui.model.AddressItem;
import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.ActProfile;
import id.nci.agendagowes.R;

public class ProfileFieldClickListener implements View.OnClickListener {
    public final AddressItem address;
    public final String title;
    public final String value;

    public ProfileFieldClickListener(AddressAdapter adapter, AddressItem address, String title, String value) {
        this.address = address;
        this.title = title;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // The chosen entry is applied to the screen that opened the list
        if (address.source.equals("ActDaftarEventProfile")) {
            // The collapse icon, expanded flag and content visibility are changed together so the
            // section's state matches how it looks. source must be non-null, because equals was
            // called on it.
            ActDaftarEventProfile.iconKota.setImageResource(R.drawable.ic_collapse_close_merah);
            ActDaftarEventProfile.kotaExpanded = false;
            ActDaftarEventProfile.contentKota.setVisibility(View.GONE);
            ActDaftarEventProfile.kotaText.setText(title);
            ActDaftarEventProfile.kotaId = value;
            ActDaftarEventProfile.kotaText.setTextSize(15);
            // The validation text receives the id, not the displayed name.
            ActDaftarEventProfile.kotaValidasiText.setText(value);
        } else if (address.source.equals("ActProfile")) {
            ActProfile.kotaCollapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
            ActProfile.kotaExpanded = false;
            ActProfile.kotaContentLayout.setVisibility(View.GONE);
            ActProfile.kotaText.setText(title);
            ActProfile.selectedKotaId = value;
            ActProfile.kotaText.setTextSize(15);
            ActProfile.kotaValidasiText.setText(value);
        }
    }
}
