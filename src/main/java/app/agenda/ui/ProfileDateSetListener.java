/*
 * Date picker callback for ActDaftarEventProfile that records the picked date on the activity. It
 * displays the date as dd-MM-yyyy and sets tanggalLahir from the year, month and day pieces of
 * that text.
 */
package app.agenda.ui;

import android.widget.DatePicker;

import app.core.util.text.AppHelper;
import id.nci.agendagowes.ActDaftarEventProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ProfileDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
    public final ActDaftarEventProfile profile;

    public ProfileDateSetListener(ActDaftarEventProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        profile.tanggalYear = year;
        profile.tanggalMonth = monthOfYear;
        profile.tanggalDay = dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance starts at the current time, so only the date fields change; the
        // time of day does not affect the dd-MM-yyyy output.
        calendar.set(year, monthOfYear, dayOfMonth);
        profile.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String selectedDate = profile.dateFormat.format(calendar.getTime());
        // The pattern always yields two-digit day and month and a four-digit year, so after
        // removing dashes the offsets are fixed: 0–2 day, 2–4 month, 4–8 year.
        String digits = selectedDate.replace("-", "");
        String tahun = digits.substring(4, 8);
        String bulan = digits.substring(2, 4);
        String tanggal = digits.substring(0, 2);
        // Example: 31 December 2001 gives "31122001", and AppHelper.concat receives "2001", "12",
        // "31".
        profile.tanggalLahir = AppHelper.concat(tahun, bulan, tanggal);
        profile.tanggalLahirText.setText(selectedDate);
    }
}
