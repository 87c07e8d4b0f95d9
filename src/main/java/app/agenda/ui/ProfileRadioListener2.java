/*
 * When the checked button of a RadioGroup changes, this finds that button on ActDaftarEventProfile
 * by its id, keeps it in radioOption2, stores its label in jenisKelamin and shows it in
 * jenisKelaminText.
 */
package app.agenda.ui;

import android.widget.RadioGroup;

import id.nci.agendagowes.ActDaftarEventProfile;

public class ProfileRadioListener2 implements RadioGroup.OnCheckedChangeListener {
    public final ActDaftarEventProfile activity;

    public ProfileRadioListener2(ActDaftarEventProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.radioOption2 = activity.findViewById(checkedId);
        activity.jenisKelamin = activity.radioOption2.getText().toString();
        activity.jenisKelaminText.setText(activity.jenisKelamin);
    }
}
