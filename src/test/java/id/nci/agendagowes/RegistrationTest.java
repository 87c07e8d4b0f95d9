/*
 * Robolectric tests walk the four registration screens: profile, emergency contact and jersey,
 * confirmation, and done. Each test signs in an account, launches a step with the extras the
 * previous step would send, fills its views and presses on, then reads the next started screen and
 * the latest toast. The profile and emergency steps keep choices in static fields that outlive a
 * screen. That is why the tests reset the jersey choice before each run, check that an earlier
 * screen's province is not reused, and rely on a collapsed section staying collapsed on the next
 * screen. Setting ReplacementServer.stop between steps makes their requests fail, which tests that
 * each loading dialog still closes.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/** Issue 10: register for an event in four steps (profile, emergency contact and jersey, confirm, done). */
public class RegistrationTest extends AppTest {

    /** The emergency step keeps its jersey choice in static fields, which a fresh app process starts with as declared. */
    @Before
    public void freshProcess() {
        // Only the jersey model and size are reset here. The section states stay shared, and the
        // emergency-step test relies on that.
        ActDaftarEventEmergency.model_jersey = ActDaftarEventEmergency.ukuran_jersey = null;
    }

    private static void signInAndi() {
        signIn(ANDI, "Andi Pratama", "andi@example.com");
    }

    /** A saved profile with no province, city or branch: the server sends "" and "null" for them. */
    private static void signInCitra() {
        signIn("100000000000000000004", "Citra Dewi", "citra@example.com");
    }

    /** A finger down and up on a view whose code listens to touches. */
    private static void press(View view) {
        // The event times come from uptimeMillis so the press looks current: a 50 ms touch at
        // point (1, 1) of the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static View find(View view, String text) {
        // A TextView that does not match still has its children searched, and the loop stops at
        // the first match because it checks found on each pass.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        View found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Waits for a row with this text in a list and taps it where its click listener sits. */
    private static void pick(View list, String text) {
        // Rows are filled from replies, so the search is polled before the row is clicked.
        waitUntil("\"" + text + "\" in the list", () -> find(list, text) != null);
        View view = find(list, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static ActDaftarEventEmergency emergencyStep(String event) {
        return launch(ActDaftarEventEmergency.class, new Intent().putExtra("ID_event", event)
                .putExtra("stsKeanggotaan", "null").putExtra("stsCabang", "0").putExtra("stsrekening", "null"));
    }

    private static void fillContact(ActDaftarEventEmergency b) {
        b.etNama_kontak.setText("Sari");
        b.etHub_kontak.setText("Ibu");
        b.etNo_kontak.setText("081377778888");
        b.etNama_komunitas.setText("Gowes Pajajaran");
    }

    /** Andi's emergency step for Jakarta Night Ride, filled in; the event has no jersey. */
    private static ActDaftarEventEmergency filledNightRide() {
        signInAndi();
        ActDaftarEventEmergency b = emergencyStep("103");
        fillContact(b);
        // The size header is tapped twice, toggling its shared section state twice, before the
        // test waits for the text shown when the event offers no jersey.
        b.rlCtgr_ukuranJersey.performClick();
        b.rlCtgr_ukuranJersey.performClick();
        waitForText(b, "Tidak menyediakan Ukuran Jersey");
        return b;
    }

    @Test
    public void citraRegistersForTourDeBogorInFourSteps() {
        signInCitra();
        ActDaftarEventProfile a = launch(ActDaftarEventProfile.class, new Intent().putExtra("ID_event", "102"));
        // Two conditions are polled: the event-specific section is shown and the saved nickname
        // has been loaded.
        waitUntil("the event's extra rows and the saved profile",
                () -> a.tambahanLayout.getVisibility() == View.VISIBLE && a.panggilanInput.getText().toString().equals("Citra"));
        assertEquals("Citra Dewi", a.namaInput.getText().toString());
        assertEquals("citra@example.com", a.email.getText().toString());
        assertEquals(View.GONE, a.rekeningLayout.getVisibility());

        a.panggilanInput.setText("Cit");
        a.tempatLahirInput.setText("Bogor");
        a.tanggalLahirText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (1992, 2, 15) is 15 March and is shown as
        // "15-03-1992". Idling the main looper runs the listener the positive button posts.
        picker.updateDate(1992, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15-03-1992", a.tanggalLahirText.getText().toString());
        a.findViewById(R.id.rbFemale).performClick();
        a.findViewById(R.id.rbO).performClick();
        a.pekerjaanInput.setText("Programmer");
        a.titleProvinsi.performClick();
        pick(a.provinsiRv, "JAWA BARAT");
        a.titleKota.performClick();
        pick(a.kotaRv, "KOTA BOGOR");
        a.alamatInput.setText("Jl. Pajajaran 5");
        a.kodePosInput.setText("16143");
        a.noHp.setText("081355556666");
        a.whatsapp.setText("081355556666");
        a.findViewById(R.id.rbKaryawanYa).performClick();
        a.titleCabang.performClick();
        waitUntil("the branches", () -> find(a.cabangRv, "Cabang Depok") != null);
        // The lowercase filter "cib" still matches "Cabang Cibinong", so the search ignores case
        // and leaves a single row.
        a.cariCabangInput.setText("cib");
        assertEquals("Cabang Cibinong\n", texts(a.cabangRv));
        pick(a.cabangRv, "Cabang Cibinong");
        // Lanjutkan reacts to touches, so a raw press is sent.
        press(a.btnLanjutkan);

        ActDaftarEventEmergency b = awaitNext(a, ActDaftarEventEmergency.class);
        assertEquals("Profil berhasil disimpan", ShadowToast.getTextOfLatestToast());
        Intent extras = b.getIntent();
        // The four extras are joined into one string so one assertion checks them all. "null" is
        // the text sent because this event shows no account rows.
        assertEquals("102 Ya 2 null", extras.getStringExtra("ID_event") + " " + extras.getStringExtra("stsKeanggotaan") + " "
                + extras.getStringExtra("stsCabang") + " " + extras.getStringExtra("stsrekening"));

        fillContact(b);
        b.rlCtgr_mdlJersey.performClick();
        b.rlCtgr_mdlJersey.performClick();
        pick(b.rvModelJersey, "Aero Fit");
        b.rlCtgr_ukuranJersey.performClick();
        b.rlCtgr_ukuranJersey.performClick();
        // A size row shows the size with its description, while the confirmation shows only "L".
        pick(b.rvUkuranJersey, "L Lingkar dada 102 cm");
        b.tvBtn_lhtJersey.performClick();
        // popupPoster is null until the design is first opened, and its image loads later, so both
        // conditions are polled.
        waitUntil("the jersey design", () -> b.popupPoster != null && b.popupPoster.isShowing()
                && ((ImageView) b.popupPoster.getContentView().findViewById(R.id.ivE_poster)).getDrawable() != null);
        b.popupPoster.getContentView().findViewById(R.id.ivBack).performClick();
        assertFalse(b.popupPoster.isShowing());
        press(b.rlBtn_lanjutkan);

        ActDaftarEventKonfirmasi c = awaitNext(b, ActDaftarEventKonfirmasi.class);
        assertEquals("Data darurat tersimpan", ShadowToast.getTextOfLatestToast());
        waitForText(c, "KABUPATEN BOGOR, JAWA BARAT");
        assertTrue(texts(c).contains("Tour de Bogor 100K\nBogor Cycling Club\n"));
        assertEquals("Aero Fit", c.jerseyModelView.getText().toString());
        assertEquals("L", c.jerseySizeView.getText().toString());
        assertEquals("Citra Dewi", c.participantNameView.getText().toString());
        assertEquals("Perempuan", c.genderView.getText().toString());
        c.chipCard.performClick();
        // Tapping the chip switches its text to "YES". Confirming needs it, as the full-quota test
        // shows with its "mohon setujui" toast.
        assertEquals("YES", c.chipTextView.getText().toString());
        press(c.confirmButton);

        ActDaftarEventSelesai d = awaitNext(c, ActDaftarEventSelesai.class);
        assertEquals("Pendaftaran berhasil", ShadowToast.getTextOfLatestToast());
        // userId is filled in from a reply, so it is polled together with the check animation.
        waitUntil("the check animation and the user id", () -> d.checkImageView.getDrawable() != null && "4".equals(d.userId));
        d.doneCard.performClick();
        ActMain main = next(d, ActMain.class);
        assertEquals("ActDaftarEventSelesai", main.getIntent().getStringExtra("dari_act"));
        // The main screen opened from the done step lists the event just registered.
        waitForText(main, "Tour de Bogor 100K");
    }

    @Test
    public void theProfileStepBlinksEveryMissingRowAndWantsAProvinceBeforeACity() {
        // choices made on an earlier profile step do not count on this one
        signInBudi();
        // This earlier launch fills the static provinsiId. The next screen, opened for another
        // account, must not count that choice.
        launch(ActDaftarEventProfile.class, new Intent().putExtra("ID_event", "102"));
        waitUntil("Budi's saved province", () -> ActDaftarEventProfile.provinsiId != null);
        signInCitra();
        ActDaftarEventProfile a = launch(ActDaftarEventProfile.class, new Intent().putExtra("ID_event", "102"));
        waitUntil("the event's extra rows and the saved profile",
                () -> a.tambahanLayout.getVisibility() == View.VISIBLE && a.panggilanInput.getText().toString().equals("Citra"));
        // Choosing a city before a province is refused with a toast, and the static city section
        // stays collapsed.
        a.titleKota.performClick();
        assertEquals("Pilih provinsi dulu dong :(", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ActDaftarEventProfile.contentKota.getVisibility());

        press(a.btnLanjutkan);
        assertEquals("Mohon cek form garis merah berkedip!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.notifLayout.getVisibility());
        // The nickname row was loaded filled, and the account row is hidden for this event, so
        // neither is ever animated and both fields stay null.
        assertNull(a.panggilanRowAnimator);
        assertTrue(a.provinsiRowAnimator.isRunning());
        assertTrue(a.kotaRowAnimator.isRunning());
        assertTrue(a.statusKaryawanRowAnimator.isRunning());
        assertTrue(a.cabangRowAnimator.isRunning());
        assertNull(a.rekeningRowAnimator);

        // every other field chosen, the branch still not: nothing is sent
        a.findViewById(R.id.rbKaryawanYa).performClick();
        a.titleProvinsi.performClick();
        pick(a.provinsiRv, "JAWA BARAT");
        a.titleKota.performClick();
        pick(a.kotaRv, "KOTA BOGOR");
        // Picking the province stops its row from blinking, while the unchosen branch row keeps
        // blinking on the next press.
        assertFalse(a.provinsiRowAnimator.isRunning());
        press(a.btnLanjutkan);
        assertEquals("Mohon cek form garis merah berkedip!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.cabangRowAnimator.isRunning());
        // Neither a loading dialog nor a next screen appears, so the missing branch blocks the
        // save before any request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theEmergencyStepWantsEveryFieldAndTellsWhenTheEventHasNoJersey() {
        signInAndi();
        ActDaftarEventEmergency b = emergencyStep("101");
        press(b.rlBtn_lanjutkan);
        assertEquals("Belum terisi semua :(", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.rlNotif.getVisibility());
        // Two of the blinking rows are checked: the contact name and the jersey.
        assertTrue(b.nameAnimator.isRunning());
        assertTrue(b.jerseyAnimator.isRunning());
        assertNull(shadowOf(b).getNextStartedActivity());

        b.rlCtgr_mdlJersey.performClick();
        b.rlCtgr_mdlJersey.performClick();
        waitForText(b, "Tidak menyediakan Model Jersey");
        assertTrue(texts(b).contains("Tidak menyediakan Ukuran Jersey"));
        // For an event without jerseys, the "not offered" state fills the jersey requirement and
        // its row stops blinking.
        assertFalse(b.jerseyAnimator.isRunning());

        // a section left collapsed is open on the next screen, where the first tap collapses it
        b.rlCtgr_ukuranJersey.performClick();
        ActDaftarEventEmergency again = emergencyStep("101");
        // The size section's state is static, so this first tap on the new screen collapses it.
        again.rlCtgr_ukuranJersey.performClick();
        assertEquals(View.GONE, ActDaftarEventEmergency.rlContent_ukuranJersey.getVisibility());

        // a saved size the event no longer offers is not taken
        signIn("100000000000000000002", "Siti Rahma", "siti@example.com");
        ActDaftarEventEmergency siti = emergencyStep("104");
        waitUntil("the saved contact and model", () -> siti.etNama_kontak.getText().toString().equals("Rahmat")
                && ActDaftarEventEmergency.tvTitle_mdlJersey.getText().toString().equals("Model Merah Putih"));
        // A saved size that is missing from the event's list leaves the size title without the
        // text "null".
        assertFalse(ActDaftarEventEmergency.tvTitle_ukuranJersey.getText().toString().contains("null"));
    }

    @Test
    public void aSaveThatFailsAtAStepClosesItsLoadingDialog() throws Exception {
        ActDaftarEventEmergency b = filledNightRide();
        // Stopping the server makes the emergency step's save fail. The test passes only if the
        // loading dialog it opened is dismissed.
        ReplacementServer.stop();
        press(b.rlBtn_lanjutkan);
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        waitUntil("the emergency contact to fail", () -> !saving.isShowing());

        startServer();
        press(b.rlBtn_lanjutkan);
        ActDaftarEventKonfirmasi c = awaitNext(b, ActDaftarEventKonfirmasi.class);
        waitForText(c, "Jakarta Night Ride");
        c.chipCard.performClick();
        ReplacementServer.stop();
        press(c.confirmButton);
        Dialog confirming = ShadowDialog.getLatestDialog();
        assertTrue(confirming.isShowing());
        // A failed confirmation closes its dialog and shows the toast "error".
        waitUntil("the confirmation to fail", () -> !confirming.isShowing());
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        startServer();
        signInBudi();
        ActDaftarEventProfile a = launch(ActDaftarEventProfile.class, new Intent().putExtra("ID_event", "102"));
        // The test also waits for the saved branch id, so the profile passes its checks and really
        // sends a request to the stopped server.
        waitUntil("the saved profile", () -> a.panggilanInput.getText().toString().equals("Budi") && ActDaftarEventProfile.cabangId != null);
        ReplacementServer.stop();
        press(a.btnLanjutkan);
        Dialog profile = ShadowDialog.getLatestDialog();
        assertTrue(profile.isShowing());
        waitUntil("the profile to fail", () -> !profile.isShowing());
    }

    @Test
    public void aFullQuotaAtTheConfirmationLeadsToTheAgenda() {
        ActDaftarEventEmergency b = filledNightRide();
        press(b.rlBtn_lanjutkan);

        ActDaftarEventKonfirmasi c = awaitNext(b, ActDaftarEventKonfirmasi.class);
        waitForText(c, "Jakarta Night Ride");
        // For an event with no jersey, the confirmation shows placeholder text in the model field.
        assertEquals("Tidak ada Jersey :(", c.jerseyModelView.getText().toString());
        press(c.confirmButton);
        assertEquals("mohon setujui", ShadowToast.getTextOfLatestToast());
        // Without the chip agreed, pressing confirm only shows a toast and starts nothing.
        assertNull(shadowOf(c).getNextStartedActivity());
        c.chipCard.performClick();
        press(c.confirmButton);
        ActMain main = awaitNext(c, ActMain.class);
        assertEquals("Kuota peserta penuh", ShadowToast.getTextOfLatestToast());
        assertEquals("ActDaftarEventKonfirmasi", main.getIntent().getStringExtra("dari_act"));
        // A full quota leads to the main screen with the second tab checked, and dari_act names
        // the confirmation step.
        assertTrue(main.bottomNav.getMenu().getItem(1).isChecked());
    }

    @Test
    public void theDoneStepChecksTheTransactionOfTheRegistration() {
        signInBudi();
        launch(ActDaftarEventSelesai.class, new Intent().putExtra("ID_event", "101"));
        // For a free event, the done step answers with a toast instead of opening a screen.
        waitUntil("the free event's answer", () -> "Event gratis, tidak perlu pembayaran".equals(ShadowToast.getTextOfLatestToast()));

        signInAndi();
        ActDaftarEventSelesai none = launch(ActDaftarEventSelesai.class, new Intent().putExtra("ID_event", "105"));
        ActMain main = awaitNext(none, ActMain.class);
        assertEquals("Transaksi tidak ditemukan", ShadowToast.getTextOfLatestToast());
        // When the transaction is missing, the done step opens the main screen and dari_act names
        // the payment screen.
        assertEquals("ActPembayaran", main.getIntent().getStringExtra("dari_act"));
    }

    @Test
    public void theExitPopupsAndTheBackPathsBetweenTheSteps() {
        signInBudi();
        Intent event = new Intent().putExtra("ID_event", "102");
        ActDaftarEventProfile a = launch(ActDaftarEventProfile.class, event);
        a.closeIcon.performClick();
        // "Tidak" only closes the exit popup and starts nothing. "Ya" then leaves for the main
        // screen.
        press(a.popup.getContentView().findViewById(R.id.rlTidak));
        assertFalse(a.popup.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.closeIcon.performClick();
        press(a.popup.getContentView().findViewById(R.id.rlYa));
        assertEquals("ActDaftarEvent", next(a, ActMain.class).getIntent().getStringExtra("dari_act"));
        ActDaftarEventProfile again = launch(ActDaftarEventProfile.class, event);
        // The first back press only warns with a toast, and the second leaves for the main screen.
        again.onBackPressed();
        assertEquals("Tekan back 1x lagi untuk kembali!", ShadowToast.getTextOfLatestToast());
        again.onBackPressed();
        assertEquals("ActDaftarEventProfile", next(again, ActMain.class).getIntent().getStringExtra("dari_act"));

        ActDaftarEventEmergency b = emergencyStep("102");
        press(b.rlBtn_kembali);
        assertEquals("102", next(b, ActDaftarEventProfile.class).getIntent().getStringExtra("ID_event"));

        // A copy of the emergency step's intent gives the confirmation step the same four extras.
        // Its back button passes them on again, including stsCabang "0".
        ActDaftarEventKonfirmasi c = launch(ActDaftarEventKonfirmasi.class, new Intent(b.getIntent()));
        press(c.backButton);
        assertEquals("0", next(c, ActDaftarEventEmergency.class).getIntent().getStringExtra("stsCabang"));
        c.closeButton.performClick();
        press(c.exitPopup.getContentView().findViewById(R.id.rlYa));
        assertEquals("ActDaftarEvent", next(c, ActMain.class).getIntent().getStringExtra("dari_act"));

        ActDaftarEventSelesai d = launch(ActDaftarEventSelesai.class, event);
        // On the done step, two back presses go to the profile step with the same event id.
        d.onBackPressed();
        d.onBackPressed();
        assertEquals("102", next(d, ActDaftarEventProfile.class).getIntent().getStringExtra("ID_event"));
    }
}
