/*
 * Date picker callback for ActDaftarEventProfile. It stores the chosen year, month and day on the
 * activity, shows the date as dd-MM-yyyy in tanggalLahirText, and builds tanggalLahir from its
 * year, month and day parts.
 */
package app.agenda.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.core.util.text.AppHelper;
import id.nci.agendagowes.ActDaftarEventProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ProfileDateChangeListener implements DatePickerDialog.OnDateSetListener {
    public final ActDaftarEventProfile profile;

    public ProfileDateChangeListener(ActDaftarEventProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        profile.tanggalYear = year;
        // monthOfYear is zero-based as DatePicker gives it, so March is stored as 2; Calendar.set
        // uses the same base.
        profile.tanggalMonth = monthOfYear;
        profile.tanggalDay = dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // Locale.US keeps the digits ASCII, which the fixed substring offsets below depend on.
        profile.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String date = profile.dateFormat.format(calendar.getTime());
        // For example, 5 March 1990 formats to "05-03-1990" and strips to "05031990". The
        // substrings then give "1990", "03" and "05", which AppHelper.concat receives in that
        // order.
        String digits = date.replace("-", "");
        String tahun = digits.substring(4, 8);
        String bulan = digits.substring(2, 4);
        String tanggal = digits.substring(0, 2);
        profile.tanggalLahir = AppHelper.concat(tahun, bulan, tanggal);
        profile.tanggalLahirText.setText(date);
    }
}
