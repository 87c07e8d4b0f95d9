/*
 * When the checked button of a RadioGroup changes, this finds that button on ActDaftarEventProfile
 * by its id, keeps it in radioOption3, stores its label in statusKaryawan and shows the label in
 * statusKaryawanText.
 */
package app.agenda.ui;

import android.widget.RadioGroup;

import id.nci.agendagowes.ActDaftarEventProfile;

public class ProfileRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final ActDaftarEventProfile activity;

    public ProfileRadioGroupListener(ActDaftarEventProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.radioOption3 = activity.findViewById(checkedId);
        activity.statusKaryawan = activity.radioOption3.getText().toString();
        activity.statusKaryawanText.setText(activity.statusKaryawan);
    }
}
