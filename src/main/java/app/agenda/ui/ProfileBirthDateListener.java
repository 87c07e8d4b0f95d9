/*
 * Date-picker callback for the birth date on the profile screen. It stores the chosen year, month
 * and day on ActProfile and shows the date as dd-MM-yyyy in tglLahirText. It also stores a year,
 * month, day form in tglLahir, built by AppHelper.concat.
 */
package app.agenda.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import id.nci.agendagowes.ActProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.core.util.text.AppHelper;

public class ProfileBirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final ActProfile profile;

    public ProfileBirthDateListener(ActProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        profile.tglLahirYear = year;
        // monthOfYear is zero-based as DatePicker supplies it, matching Calendar.set, so January
        // arrives as 0 and is formatted as "01".
        profile.tglLahirMonth = monthOfYear;
        profile.tglLahirDay = dayOfMonth;

        Calendar calendar = Calendar.getInstance();
        calendar.set(profile.tglLahirYear, profile.tglLahirMonth, profile.tglLahirDay);
        profile.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formattedDate = profile.dateFormat.format(calendar.getTime());
        // Example: 5 March 1990 formats as "05-03-1990" and becomes "05031990". The substrings
        // below then yield year "1990", month "03" and day "05".
        String date = formattedDate.replace("-", "");
        // The fixed offsets hold only for the dd-MM-yyyy pattern with a four-digit year.
        String yearText = date.substring(4, 8);
        String monthText = date.substring(2, 4);
        String dayText = date.substring(0, 2);
        profile.tglLahir =
                AppHelper.concat(yearText, monthText, dayText);

        profile.tglLahirText.setText(formattedDate);
    }
}
