/*
 * When a province row is tapped, writes that province's name and id into static fields of the
 * screen named by the item's source and collapses that screen's province panel. It also clears the
 * city selection, because a city chosen under the previous province no longer applies. Sources
 * other than the two matched strings change nothing.
 */
package app.agenda.list;

import android.view.View;
import android.widget.TextView;

import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.ActProfile;
import id.nci.agendagowes.R;

import app.agenda.ui.model.AddressItem;

public class AddressClickListener implements View.OnClickListener {
    public final AddressItem item;
    public final String name, value;

    public AddressClickListener(AddressAdapter2 adapter, AddressItem item, String name, String value) {
        this.item = item;
        this.name = name;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // the item's source tells which screen opened the address list
        if (item.source.equals("ActDaftarEventProfile")) {
            // The static views of ActDaftarEventProfile are reached directly, so that screen must
            // have set them before this list can be tapped.
            ActDaftarEventProfile.iconProvinsi.setImageResource(R.drawable.ic_collapse_close_merah);
            ActDaftarEventProfile.provinsiExpanded = false;
            ActDaftarEventProfile.contentProvinsi.setVisibility(View.GONE);
            ActDaftarEventProfile.provinsiText.setText(name);
            ActDaftarEventProfile.provinsiId = value;
            // The city id is reset to null and its text emptied so the hint "Kota" shows again
            // until a city under the new province is picked.
            ActDaftarEventProfile.kotaId = null;
            ActDaftarEventProfile.kotaText.setHint("Kota");
            ActDaftarEventProfile.kotaText.setText("");
            ActDaftarEventProfile.kotaText.setTextSize(13);
        } else if (item.source.equals("ActProfile")) {
            // This branch does the same steps for ActProfile, through that screen's own static
            // fields.
            ActProfile.provinsiCollapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
            ActProfile.provinsiExpanded = false;
            ActProfile.provinsiContentLayout.setVisibility(View.GONE);
            ActProfile.provinsiText.setText(name);
            ActProfile.selectedProvinsiId = value;
            ActProfile.selectedKotaId = null;
            ActProfile.kotaText.setHint("Kota");
            ActProfile.kotaText.setText("");
            ActProfile.kotaText.setTextSize(13);
        }
    }
}
