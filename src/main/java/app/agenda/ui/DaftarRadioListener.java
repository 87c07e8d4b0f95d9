/*
 * Radio group listener on the registration profile screen. It finds the checked button by the id
 * it receives, keeps it in radioOption1, and copies the button's label into golDarah and
 * golDarahText.
 */
package app.agenda.ui;

import android.widget.RadioGroup;

import id.nci.agendagowes.ActDaftarEventProfile;

public class DaftarRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final ActDaftarEventProfile profile;

    public DaftarRadioListener(ActDaftarEventProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // get/find selected radio button from radioGroup
        profile.radioOption1 = profile.findViewById(id);
        // The stored value is the button's visible label, not its view id.
        profile.golDarah = profile.radioOption1.getText().toString();
        profile.golDarahText.setText(profile.golDarah);
    }
}
