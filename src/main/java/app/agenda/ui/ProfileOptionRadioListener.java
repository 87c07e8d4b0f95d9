/*
 * Radio group listener for gender on the profile screen. It finds the checked button by id, keeps
 * it in jenisKelaminButton, and copies its label into jenisKelamin and jenisKelaminText.
 */
package app.agenda.ui;

import android.widget.RadioGroup;

import id.nci.agendagowes.ActProfile;

public class ProfileOptionRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ActProfile profile;

    public ProfileOptionRadioListener(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // get/find selected radio button from radioGroup
        profile.jenisKelaminButton = profile.findViewById(id);
        // The label text becomes the stored value, so the shown wording and the value saved are
        // the same string.
        profile.jenisKelamin = profile.jenisKelaminButton.getText().toString();
        profile.jenisKelaminText.setText(profile.jenisKelamin);
    }
}
