/*
 * Second date-picker callback with the same steps. It saves the picked date in ActProfile's
 * tglLahir fields, shows it as dd-MM-yyyy, and rebuilds tglLahir in year, month, day order through
 * AppHelper.concat.
 */
package app.agenda.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import id.nci.agendagowes.ActProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.core.util.text.AppHelper;

public class ProfileDateListener implements DatePickerDialog.OnDateSetListener {
    public final ActProfile profile;

    public ProfileDateListener(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        profile.tglLahirYear  = year;
        profile.tglLahirMonth = monthOfYear;
        // DatePicker's month is zero-based, the same as Calendar.set expects, so no adjustment is
        // needed before formatting.
        profile.tglLahirDay   = dayOfMonth;

        Calendar calendar = Calendar.getInstance();
        calendar.set(profile.tglLahirYear, profile.tglLahirMonth, profile.tglLahirDay);
        profile.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formattedDate = profile.dateFormat.format(calendar.getTime());
        // Removing the dashes leaves eight digits in ddMMyyyy order. For example, 31 December 2000
        // gives "31122000", which splits into "2000", "12" and "31".
        String date = formattedDate.replace("-", "");
        // These offsets assume the Locale.US pattern produces exactly two day digits, two month
        // digits and four year digits.
        String yearText  = date.substring(4, 8);
        String monthText = date.substring(2, 4);
        String dayText   = date.substring(0, 2);
        profile.tglLahir =
                AppHelper.concat(yearText, monthText, dayText);

        profile.tglLahirText.setText(formattedDate);
    }
}
