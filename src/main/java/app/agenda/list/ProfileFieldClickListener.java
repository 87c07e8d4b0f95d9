package app.agenda.list;

import android.view.View;

import app.agenda.model.AddressItem;
import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.ActProfile;
import id.nci.agendagowes.R;

/**
 * Applies a chosen address entry to whichever screen opened the list, through that screen's static
 * views.
 */
public class ProfileFieldClickListener implements View.OnClickListener {
    public final AddressItem model;
    public final String title;
    public final String value;

    public ProfileFieldClickListener(AddressAdapter adapter, AddressItem model, String title, String value) {
        this.model = model;
        this.title = title;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // The chosen entry is applied to the screen that opened the list
        if (model.source.equals("ActDaftarEventProfile")) {
            ActDaftarEventProfile.collapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
            ActDaftarEventProfile.addressListOpen = false;
            ActDaftarEventProfile.addressList.setVisibility(View.GONE);
            ActDaftarEventProfile.addressNameView.setText(title);
            ActDaftarEventProfile.selectedAddressId = value;
            // The size is set on every selection, whatever text size the view had before.
            ActDaftarEventProfile.addressNameView.setTextSize(15);
            ActDaftarEventProfile.addressIdView.setText(value);
        } else if (model.source.equals("ActProfile")) {
            ActProfile.collapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
            ActProfile.addressListOpen = false;
            ActProfile.addressList.setVisibility(View.GONE);
            ActProfile.addressNameView.setText(title);
            ActProfile.selectedAddressId = value;
            ActProfile.addressNameView.setTextSize(15);
            ActProfile.addressIdView.setText(value);
        }
    }
}
