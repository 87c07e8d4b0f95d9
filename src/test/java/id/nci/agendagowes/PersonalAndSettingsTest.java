/*
 * Robolectric tests drive the Personal tab and the screens reached from settings by clicking real
 * views. After each click they check either the intent that was started or the screen that opened,
 * along with the text it shows once asynchronous replies arrive. The static helpers find list rows
 * by exact text and climb to the ancestor that has a click listener, send raw touches to buttons
 * that react to touches rather than clicks, and read the bitmap width of an image view. The
 * profile screen keeps its province and city choice in static fields, so a @Before step resets
 * them before every test to stop one test's choice from leaking into the next.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Issue 14: the Personal tab, settings, profile, order history, sign out, privacy and terms, contact. */
public class PersonalAndSettingsTest extends AppTest {

    /** The profile's province and city state is static: each test starts as a fresh process would. */
    @Before
    public void noAddressChosen() {
        ActProfile.selectedProvinsiId = ActProfile.selectedKotaId = null;
        ActProfile.provinsiExpanded = ActProfile.kotaExpanded = false;
    }

    /**
     * The bottom bar's first child holds the item views. Index 2 is the third item, the same
     * position whose menu item the back-path tests expect to be checked when they return to
     * Personal.
     */
    private static void personalTab(ActMain main) {
        ((ViewGroup) main.bottomNav.getChildAt(0)).getChildAt(2).performClick();
    }

    /**
     * Signs in before launching, so the settings screen has an account to act on. The empty intent
     * carries no extras.
     */
    private static ActSettings settings() {
        signInBudi();
        return launch(ActSettings.class, new Intent());
    }

    /** Clicks a view and checks the screen it starts, without launching it. */
    private static Intent opens(Activity from, View view, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so successive calls to opens each
        // read the intent of their own click. The started screen is never created, so the test
        // stays on the same activity.
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for a list row showing this text and clicks it where its listener is. */
    private static void click(View list, String text) {
        // Rows appear only after a reply has been bound to the list, so the search is polled
        // before the row is used.
        waitUntil("\"" + text + "\" in the list", () -> find(list, text) != null);
        View view = find(list, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // A TextView, including a Button, is treated as a leaf: it matches only when its whole
        // text equals the target, and it ends the search down that branch either way.
        if (view instanceof TextView) return text(view).equals(text) ? view : null;
        // The search is depth-first in child order and returns the first match. For a view that is
        // not a ViewGroup, the loop condition is false at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Sends a down event at time 0 and an up event at 50 ms, both at point (5, 5) inside the view,
     * so an OnTouchListener sees a whole press. performClick would bypass that listener.
     */
    private static void touch(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static int width(ImageView view) {
        // Returns 0 while the image holds no bitmap, which includes a null drawable because
        // instanceof is false for null. Polling on a width therefore keeps waiting instead of
        // throwing.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    /** The province and city names, which the profile looks up by their ids. */
    private static void waitForAddress(String province, String city) {
        // Reads the profile's static text views. The names show up only after the province and
        // city ids have been looked up, which is why the check is polled.
        waitUntil(city, () -> text(ActProfile.provinsiText).equals(province) && text(ActProfile.kotaText).equals(city));
    }

    @Test
    public void thePersonalTabShowsTheAccountAndItsRowsOpenSettingsAgendaAndHistory() {
        signInBudi();
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "ActLogin"));
        personalTab(main);
        waitForText(main, "budi@example.com");
        assertTrue(texts(main).contains("Budi Santoso"));
        // Polls until the avatar's decoded bitmap reaches the width this account's picture has.
        waitUntil("the avatar", () -> width(main.findViewById(R.id.civAvatar)) == 480);

        opens(main, main.findViewById(R.id.ivSettings), ActSettings.class);
        // Opening settings finishes the main screen. The agenda and history rows below are checked
        // only for the intents they start.
        assertTrue(main.isFinishing());
        opens(main, main.findViewById(R.id.rlAgenda_gowes), ActAgendaGowesmu.class);
        opens(main, main.findViewById(R.id.rlRiwayat_agenda), ActRiwayatPesanan.class);
    }

    @Test
    public void theOrderHistoryListsOrdersAndARowShowsItsPayment() {
        signInBudi();
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "FragPersonal"));
        // The history row is clicked without tapping the Personal tab first, so the "FragPersonal"
        // extra has to put that page on screen.
        main.findViewById(R.id.rlRiwayat_agenda).performClick();
        ActRiwayatPesanan history = next(main, ActRiwayatPesanan.class);
        waitForText(history, "Bali Gran Fondo");
        assertTrue(texts(history.recyclerView).contains("Gowes Pagi Bandung"));

        click(history.recyclerView, "Virtual Ride Merdeka");
        ActDetailRiwayatPesanan detail = next(history, ActDetailRiwayatPesanan.class);
        // The clicked row hands its event id, "104", to the detail screen as the ID_event extra.
        assertEquals("104", detail.getIntent().getStringExtra("ID_event"));
        // History finishes when the detail opens, so going back from the detail starts a new
        // history screen instead of resuming the old one.
        assertTrue(history.isFinishing());
        waitUntil("the order", () -> text(detail.eventNameView).equals("Virtual Ride Merdeka"));
        assertEquals("Mandiri", text(detail.sourceBankView));
        assertEquals("Budi Santoso", text(detail.sourceAccountNameView));
        assertEquals("50000", text(detail.amountView));
        assertEquals("Agenda Gowes", text(detail.destAccountNameView));

        detail.backButton.performClick();
        ActRiwayatPesanan again = next(detail, ActRiwayatPesanan.class);
        again.onBackPressed();
        ActMain personal = next(again, ActMain.class);
        // The main screen reached by going back records the history screen in dari_act and has the
        // third tab, Personal, checked.
        assertEquals("ActRiwayatPesanan", personal.getIntent().getStringExtra("dari_act"));
        assertTrue(personal.bottomNav.getMenu().getItem(2).isChecked());
    }

    @Test
    public void withoutOrdersTheHistoryShowsItsStatusText() {
        // This account has no orders, so the reply leaves the list empty.
        signIn(ANDI, "Andi Pratama", "andi@example.com");
        ActRiwayatPesanan history = launch(ActRiwayatPesanan.class, new Intent());
        // The list hides and the status text shows only after the reply is handled, so the
        // visibility is polled.
        waitUntil("the status text", () -> history.statusText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        assertTrue(texts(history).contains("Belum ada riwayat pesanan"));
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndBackReturnsToPersonal() {
        ActSettings settings = settings();
        assertEquals("1.3.1", text(settings.versionText));
        opens(settings, settings.profileLayout, ActProfile.class);
        // The connection row passes the account id and the caller's class name as extras, so the
        // screen it opens can act for this account and return to settings.
        Intent strava = opens(settings, settings.stravaLayout, ActStravaSetApi.class);
        assertEquals(BUDI, strava.getStringExtra("id_google"));
        assertEquals("ActSettings", strava.getStringExtra("act"));
        opens(settings, settings.privacyLayout, ActKebijakanPrivasi.class);
        opens(settings, settings.termsLayout, ActSyaratDanKetentuan.class);
        opens(settings, settings.contactLayout, ActHubungiKami.class);
        // After these clicks settings is finishing. Going back therefore has to start the main
        // screen anew, which the next lines check.
        assertTrue(settings.isFinishing());

        settings.onBackPressed();
        ActMain main = next(settings, ActMain.class);
        assertEquals("ActSettings", main.getIntent().getStringExtra("dari_act"));
        assertTrue(main.bottomNav.getMenu().getItem(2).isChecked());
    }

    @Test
    public void logoutSignsOutAndOpensHomeWherePersonalThenAsksForTheLogin() {
        ActSettings settings = settings();
        settings.logoutLayout.performClick();
        // The main screen is awaited, not just read, before its intent is inspected.
        ActMain main = awaitNext(settings, ActMain.class);
        assertEquals("ActMain", main.getIntent().getStringExtra("dari_act"));
        // FLAG_ACTIVITY_CLEAR_TOP is set on the intent that opens the main screen after signing
        // out.
        assertTrue((main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
        // After signing out, the first tab is the checked one.
        assertTrue(main.bottomNav.getMenu().getItem(0).isChecked());
        assertNull(b.r.z.a(context()));

        // With no account left, tapping Personal starts the login screen and finishes the main
        // screen, and dari_act names the tab.
        personalTab(main);
        ActLogin login = next(main, ActLogin.class);
        assertEquals("FragPersonal", login.getIntent().getStringExtra("dari_act"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theProfileIsFilledFromTheServerAndLanjutkanSavesTheChanges() {
        ActSettings settings = settings();
        settings.profileLayout.performClick();
        ActProfile profile = next(settings, ActProfile.class);
        // The province and city names are the last values filled in, so this wait also covers the
        // other fields of the reply.
        waitForAddress("JAWA BARAT", "KOTA BANDUNG");
        assertEquals("Budi", text(profile.panggilanInput));
        assertEquals("07-05-1990", text(profile.tglLahirText));
        assertEquals("O", text(profile.golDarahText));
        assertEquals("Jl. Braga No. 1", text(profile.alamatInput));
        waitUntil("the avatar", () -> width(profile.avatarImage) == 480);

        // another province, then a city of it; the blood type and the job change too
        profile.findViewById(R.id.rlTitle_provinsi).performClick();
        // Picking a province collapses its list and empties the city text, because a city from the
        // old province no longer applies.
        click(profile.provinsiRecyclerView, "DI YOGYAKARTA");
        assertEquals(View.GONE, ActProfile.provinsiContentLayout.getVisibility());
        assertEquals("", text(ActProfile.kotaText));
        profile.findViewById(R.id.rlTitle_kota).performClick();
        click(profile.kotaRecyclerView, "KOTA YOGYAKARTA");
        profile.findViewById(R.id.rbA).performClick();
        profile.pekerjaanInput.setText("Dosen");

        // a new avatar from the gallery; Robolectric's media store decodes any picked image as 100 x 100
        profile.avatarImage.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // receiveResult passes the picked image back through onActivityResult. The width check
        // that follows proves the new bitmap replaced the 480-wide one.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/14")));
        assertEquals(100, width(profile.avatarImage));

        // Lanjutkan reacts to touches, so a raw press is sent instead of performClick.
        touch(profile.lanjutkanButton);
        waitUntil("the reply", () -> "Profil berhasil disimpan".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog opened for the save has been dismissed by the time the success toast
        // appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Kembali, then Profile again: a new get_profileku brings the saved values
        profile.kembaliButton.performClick();
        // Kembali starts settings again, and settings then opens a new profile screen.
        ActSettings back = next(profile, ActSettings.class);
        back.profileLayout.performClick();
        ActProfile again = next(back, ActProfile.class);
        // The new screen shows the saved province, city, job, blood type and avatar, and the birth
        // date is unchanged.
        waitForAddress("DI YOGYAKARTA", "KOTA YOGYAKARTA");
        assertEquals("Dosen", text(again.pekerjaanInput));
        assertEquals("A", text(again.golDarahText));
        assertEquals("07-05-1990", text(again.tglLahirText));
        waitUntil("the saved avatar", () -> width(again.avatarImage) == 100);
    }

    @Test
    public void lanjutkanWithAnEmptyProfileBlinksEachMissingRowAndSendsNothing() {
        signIn(ANDI, "Andi Pratama", "andi@example.com");
        ActProfile profile = launch(ActProfile.class, new Intent());
        // the server sends "" for the province and city that Andi never chose
        waitUntil("the profile reply", () -> text(profile.namaText).equals("Andi Pratama"));
        // Opening the city list before a province has been chosen is refused with a toast, and the
        // city section stays collapsed.
        profile.findViewById(R.id.rlTitle_kota).performClick();
        assertEquals("Pilih provinsi dulu dong :(", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ActProfile.kotaContentLayout.getVisibility());
        touch(profile.lanjutkanButton);
        assertEquals("Belum terisi semua :(", ShadowToast.getTextOfLatestToast());
        // Each of these twelve rows has its own animator, and every one is running because each
        // field is blank.
        for (ObjectAnimator blinking : new ObjectAnimator[] {profile.panggilanAnimator, profile.tmptLahirAnimator,
                profile.tglLahirAnimator, profile.jenisKelaminAnimator, profile.golDarahAnimator, profile.pekerjaanAnimator,
                profile.provinsiAnimator, profile.kotaAnimator, profile.alamatAnimator, profile.kodePosAnimator, profile.noHpAnimator, profile.whatsappAnimator}) {
            assertTrue(blinking.isRunning());
        }
        // the name and e-mail come from the account
        assertNull(profile.namaAnimator);
        assertNull(profile.emailAnimator);
        assertNull(ShadowDialog.getLatestDialog());

        // a field filled in stops its own row only
        profile.panggilanInput.setText("Andi");
        profile.findViewById(R.id.rbFemale).performClick();
        assertFalse(profile.panggilanAnimator.isRunning() || profile.jenisKelaminAnimator.isRunning());
        assertTrue(profile.alamatAnimator.isRunning());
    }

    @Test
    public void privacyAndTermsShowTheirPartsAndNumberedLists() {
        ActSettings settings = settings();
        settings.privacyLayout.performClick();
        ActKebijakanPrivasi privacy = next(settings, ActKebijakanPrivasi.class);
        waitForText(privacy, "Pembaruan Terakhir : 1 Januari 2025");
        // A list number and its item text are neighbouring views, so a string like "3\n" followed
        // by the item shows that the item is numbered 3.
        for (String part : new String[] {"Kami menghargai privasi", "Data hanya dipakai", "Anda dapat meminta", "3\nData Strava hanya"}) {
            assertTrue(part, texts(privacy).contains(part));
        }
        // The back button and a system back press, used on the terms screen below, both return to
        // settings.
        privacy.backButton.performClick();

        ActSettings back = next(privacy, ActSettings.class);
        back.termsLayout.performClick();
        ActSyaratDanKetentuan terms = next(back, ActSyaratDanKetentuan.class);
        waitForText(terms, "Pembaruan Terakhir : 1 Januari 2025");
        for (String part : new String[] {"Dengan memakai aplikasi", "Syarat dapat berubah", "Pertanyaan dapat dikirim", "Terima kasih",
                "Informasi Pengguna\n", "2\nSatu akun Google", "Layanan\n", "3\nPeserta wajib memakai helm"}) {
            assertTrue(part, texts(terms).contains(part));
        }
        terms.onBackPressed();
        next(terms, ActSettings.class);
    }

    @Test
    public void contactStartsTheEmailChooserAndTheDialer() {
        ActSettings settings = settings();
        settings.contactLayout.performClick();
        ActHubungiKami contact = next(settings, ActHubungiKami.class);
        contact.emailButton.performClick();
        // The e-mail button starts a chooser that wraps the actual send intent, and the chooser's
        // title travels in EXTRA_TITLE.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Pilih aplikasi Email anda :", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@cycling-events.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Laporan Kendala", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        contact.callButton.performClick();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed and no
        // phone permission is needed.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+620000000000", dial.getDataString());
        contact.backButton.performClick();
        next(contact, ActSettings.class);
    }
}
