package app.agenda.ui;

import android.widget.RadioGroup;

import id.nci.agendagowes.ActProfile;

/**
 * Keeps the checked blood-type button in golDarahButton and writes its text to golDarah and
 * golDarahText.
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
        profile.golDarahButton = profile.findViewById(id);
        profile.golDarah = profile.golDarahButton.getText().toString();
        profile.golDarahText.setText(profile.golDarah);
    }
}
