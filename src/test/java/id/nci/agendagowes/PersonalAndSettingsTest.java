package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/** Issue 14: the Personal tab, settings, profile, order history, sign out, privacy and terms, contact. */
public class PersonalAndSettingsTest extends AppTest {

    /** The profile's province and city state is static: each test starts as a fresh process would. */
    @Before
    public void noAddressChosen() {
        ActProfile.selectedProvinsiId = ActProfile.selectedKotaId = null;
        ActProfile.provinsiExpanded = ActProfile.kotaExpanded = false;
    }

    /** The bottom bar's "Personal" button. */
    private static void personalTab(ActMain main) {
        ((ViewGroup) ((ViewGroup) main.bottomNav).getChildAt(0)).getChildAt(2).performClick();
    }

    private static ActSettings settings() {
        return launch(ActSettings.class, new Intent());
    }

    /** Clicks a view and checks the screen it starts, without launching it. */
    private static Intent opens(Activity from, View view, Class<?> cls) {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text view of a list that shows exactly this text. */
    private static View row(View list, String text) {
        if (list instanceof TextView && ((TextView) list).getText().toString().equals(text)) return list;
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            View found = row(((ViewGroup) list).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for a list row with this text and clicks it where its listener is. */
    private static void click(View list, String text) {
        waitUntil("\"" + text + "\" in the list", () -> row(list, text) != null);
        View view = row(list, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static void touch(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static Bitmap bitmap(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void thePersonalTabShowsTheAccountAndItsRowsOpenSettingsAgendaAndHistory() {
        signInBudi();
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "ActLogin"));
        personalTab(main);
        waitForText(main, "budi@example.com");
        assertTrue(texts(main).contains("Budi Santoso"));
        ImageView avatar = main.findViewById(R.id.civAvatar);
        waitUntil("the avatar", () -> bitmap(avatar) != null && bitmap(avatar).getWidth() == 480);

        opens(main, main.findViewById(R.id.ivSettings), ActSettings.class);
        assertTrue(main.isFinishing());
        opens(main, main.findViewById(R.id.rlAgenda_gowes), ActAgendaGowesmu.class);
        opens(main, main.findViewById(R.id.rlRiwayat_agenda), ActRiwayatPesanan.class);
    }

    @Test
    public void theOrderHistoryListsOrdersAndARowShowsItsPayment() {
        signInBudi();
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "FragPersonal"));
        main.findViewById(R.id.rlRiwayat_agenda).performClick();
        ActRiwayatPesanan history = next(main, ActRiwayatPesanan.class);
        waitForText(history, "Bali Gran Fondo");
        for (String event : new String[] {"Gowes Pagi Bandung", "Tour de Bogor 100K", "Jakarta Night Ride", "Virtual Ride Merdeka"}) {
            assertTrue(event, texts(history.recyclerView).contains(event));
        }

        click(history.recyclerView, "Virtual Ride Merdeka");
        ActDetailRiwayatPesanan detail = next(history, ActDetailRiwayatPesanan.class);
        assertEquals("104", detail.getIntent().getStringExtra("ID_event"));
        assertTrue(history.isFinishing());
        waitUntil("the order", () -> detail.eventNameView.getText().toString().equals("Virtual Ride Merdeka"));
        assertEquals("Mandiri", detail.sourceBankView.getText().toString());
        assertEquals("Budi Santoso", detail.sourceAccountNameView.getText().toString());
        assertEquals("50000", detail.amountView.getText().toString());
        assertEquals("Agenda Gowes", detail.destAccountNameView.getText().toString());
        assertFalse(detail.approveDateView.getText().toString().isEmpty());

        detail.backButton.performClick();
        ActRiwayatPesanan again = next(detail, ActRiwayatPesanan.class);
        again.onBackPressed();
        ActMain personal = next(again, ActMain.class);
        assertEquals("ActRiwayatPesanan", personal.getIntent().getStringExtra("dari_act"));
        assertTrue(personal.bottomNav.getMenu().getItem(2).isChecked());
    }

    @Test
    public void withoutOrdersTheHistoryShowsItsStatusText() {
        signIn(ANDI, "Andi Pratama", "andi@example.com");
        ActRiwayatPesanan history = launch(ActRiwayatPesanan.class, new Intent());
        waitUntil("the status text", () -> history.statusText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        assertTrue(texts(history).contains("Belum ada riwayat pesanan"));
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndBackReturnsToPersonal() {
        signInBudi();
        ActSettings settings = settings();
        assertEquals("1.3.1", settings.versionText.getText().toString());
        opens(settings, settings.profileLayout, ActProfile.class);
        Intent strava = opens(settings, settings.stravaLayout, ActStravaSetApi.class);
        assertEquals(BUDI, strava.getStringExtra("id_google"));
        assertEquals("ActSettings", strava.getStringExtra("act"));
        opens(settings, settings.privacyLayout, ActKebijakanPrivasi.class);
        opens(settings, settings.termsLayout, ActSyaratDanKetentuan.class);
        opens(settings, settings.contactLayout, ActHubungiKami.class);
        assertTrue(settings.isFinishing());

        settings.onBackPressed();
        ActMain main = next(settings, ActMain.class);
        assertEquals("ActSettings", main.getIntent().getStringExtra("dari_act"));
        assertTrue(main.bottomNav.getMenu().getItem(2).isChecked());
    }

    @Test
    public void logoutSignsOutAndOpensHomeWherePersonalThenAsksForTheLogin() {
        signInBudi();
        ActSettings settings = settings();
        settings.findViewById(R.id.rlLogout).performClick();
        ActMain main = awaitNext(settings, ActMain.class);
        assertEquals("ActMain", main.getIntent().getStringExtra("dari_act"));
        assertTrue((main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
        assertTrue(main.bottomNav.getMenu().getItem(0).isChecked());
        assertNull(b.r.z.a(context()));

        personalTab(main);
        ActLogin login = next(main, ActLogin.class);
        assertEquals("FragPersonal", login.getIntent().getStringExtra("dari_act"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theProfileIsFilledFromTheServerAndLanjutkanSavesTheChanges() {
        signInBudi();
        ActSettings settings = settings();
        settings.profileLayout.performClick();
        ActProfile profile = next(settings, ActProfile.class);
        waitUntil("the city", () -> ActProfile.kotaText.getText().toString().equals("KOTA BANDUNG"));
        assertEquals("JAWA BARAT", ActProfile.provinsiText.getText().toString());
        assertEquals("Budi", profile.panggilanInput.getText().toString());
        assertEquals("07-05-1990", profile.tglLahirText.getText().toString());
        assertEquals("O", profile.golDarahText.getText().toString());
        assertEquals("Jl. Braga No. 1", profile.alamatInput.getText().toString());
        waitUntil("the avatar", () -> bitmap(profile.avatarImage).getWidth() == 480);

        // another province, then a city of it; the blood type and the job change too
        profile.findViewById(R.id.rlTitle_provinsi).performClick();
        click(profile.provinsiRecyclerView, "DI YOGYAKARTA");
        assertEquals(View.GONE, ActProfile.provinsiContentLayout.getVisibility());
        assertEquals("", ActProfile.kotaText.getText().toString());
        profile.findViewById(R.id.rlTitle_kota).performClick();
        click(profile.kotaRecyclerView, "KOTA YOGYAKARTA");
        profile.findViewById(R.id.rbA).performClick();
        profile.pekerjaanInput.setText("Dosen");

        // a new avatar from the gallery
        profile.avatarImage.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/14");
        shadowOf(profile.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(40, bitmap(profile.avatarImage).getWidth());

        touch(profile.lanjutkanButton);
        waitUntil("the reply", () -> "Profil berhasil disimpan".equals(ShadowToast.getTextOfLatestToast()));

        // Kembali, then Profile again: a new get_profileku brings the saved values
        profile.kembaliButton.performClick();
        ActSettings back = next(profile, ActSettings.class);
        back.profileLayout.performClick();
        ActProfile again = next(back, ActProfile.class);
        waitUntil("the saved city", () -> ActProfile.kotaText.getText().toString().equals("KOTA YOGYAKARTA"));
        assertEquals("DI YOGYAKARTA", ActProfile.provinsiText.getText().toString());
        assertEquals("Dosen", again.pekerjaanInput.getText().toString());
        assertEquals("A", again.golDarahText.getText().toString());
        assertEquals("07-05-1990", again.tglLahirText.getText().toString());
        waitUntil("the saved avatar", () -> bitmap(again.avatarImage).getWidth() == 40);
    }
}
