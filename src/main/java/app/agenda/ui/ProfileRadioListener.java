package app.agenda.ui;

import android.widget.RadioGroup;

import id.nci.agendagowes.ActProfile;

/**
 * Writes the checked button's text to golDarah and golDarahText, although the button is stored in
 * jenisKelaminPria.
 */
public class ProfileRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ActProfile profile;

    public ProfileRadioListener(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // findViewById can return null if the id is not in the layout, and then the next line
        // throws.
        profile.jenisKelaminPria = profile.findViewById(id);
        profile.golDarah = profile.jenisKelaminPria.getText().toString();
        profile.golDarahText.setText(profile.golDarah);
    }
}
