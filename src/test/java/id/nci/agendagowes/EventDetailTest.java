/*
 * Drives the event detail screen under Robolectric and checks what it shows and what each control
 * starts. The screen is opened in two ways: by tapping a Home carousel card or an Informasi list
 * row after signing in, or directly with the extras an agendagowes card sends. The tests cover
 * header text, the description and participants tabs, the poster zoom and share popups, the
 * register button's quota handling, and each way back to Home. Data arrives from the server
 * asynchronously, so every test waits with waitUntil or waitForText, or on a queue listener,
 * before it asserts.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.list.EventAdapter;
import app.agenda.list.EventListAdapter;

import com.android.volley.RequestQueue;
import com.ortiz.touchview.TouchImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: look at one event: details, participants, poster, share, quota, register. */
public class EventDetailTest extends AppTest {

    /** The detail screen as Home's carousel card at that position opens it. */
    private static ActDetailEvent fromCarousel(int position) {
        // Signs in first so Home opens with an account; the dari_act extra tells Home that it was
        // reached from the login screen.
        signInBudi();
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "ActLogin"));
        RecyclerView cards = main.findViewById(R.id.rvAll_event);
        // A one-element array lets the waitUntil lambda store the holder it finds, because a local
        // captured by a lambda must be effectively final.
        EventAdapter.EventViewHolder[] card = new EventAdapter.EventViewHolder[1];
        // The wait needs the holder and both of its location fields to be non-null, so the click
        // below fires only on a fully bound card.
        waitUntil("the card's city and province", () -> (card[0] = (EventAdapter.EventViewHolder) cards.findViewHolderForAdapterPosition(position)) != null
                && card[0].kabupaten != null && card[0].provinsi != null);
        card[0].rootLayout.performClick();
        // The card click finishes Home as it starts the detail screen, so next can take the
        // started activity from main.
        assertTrue(main.isFinishing());
        return next(main, ActDetailEvent.class);
    }

    /** The detail screen as an agendagowes card opens it (the extras of EventDetailClickListener2). */
    private static ActDetailEvent agendagowes(String id, String name, String cost) {
        // The poster URL is built from the agendagowes.server property and the id, so the share
        // test can match its suffix "/gambar/poster-101.png". The cost is passed raw: either
        // "Gratis" or a plain number such as "75000".
        return launch(ActDetailEvent.class, new Intent().putExtra("dari_event", "agendagowes").putExtra("ID_event", id)
                .putExtra("foto", System.getProperty("agendagowes.server") + "/gambar/poster-" + id + ".png")
                .putExtra("nama_event", name).putExtra("nama_eo", "Penyelenggara").putExtra("kota", "KOTA BANDUNG")
                .putExtra("provinsi", "JAWA BARAT").putExtra("tgl_mulai", "1 Mei 2025, Pukul 06:00")
                .putExtra("jenis_pembayaran", cost).putExtra("periode_daftar", "1 April 2025 - 30 April 2025"));
    }

    /** Set once the app's queue has delivered the reply to a request whose URL holds path. */
    private static AtomicBoolean delivered(String path) {
        // An AtomicBoolean lets the listener, on whatever thread the queue reports from, publish
        // the flag to the polling lambda.
        AtomicBoolean done = new AtomicBoolean();
        // The listener must be added before the screen sends its request, or the finish event is
        // missed and the wait never ends; daftarWithRoomLeftOpensTheRegistration calls this before
        // building the screen.
        b.r.z.d(context()).addRequestEventListener((request, event) -> {
            // The match uses contains, so a path such as "/get_kuota/102" matches whatever host
            // the URL starts with.
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains(path)) done.set(true);
        });
        return done;
    }

    /**
     * The tab layout's first child holds the tab views; index 0 is the details tab and 1 the
     * participants tab, as the tests use them.
     */
    private static void openTab(ActDetailEvent detail, int tab) {
        ((ViewGroup) detail.tabLayout.getChildAt(0)).getChildAt(tab).performClick();
    }

    @Test
    public void aCarouselEventShowsItsHeaderDetailsAndParticipants() {
        ActDetailEvent detail = fromCarousel(0);
        String header = texts(detail);
        assertTrue(header, header.contains("Virtual Ride Merdeka\nKomunitas Gowes Bandung\nKOTA YOGYAKARTA,DI YOGYAKARTA\n"));
        // Only the time and the label are matched here, so the test does not depend on the event's
        // date.
        assertTrue(header, header.contains(", Pukul 00:00\nBiaya Pendaftaran Rp"));
        assertTrue(header, header.contains("50.000"));
        assertEquals(View.VISIBLE, detail.registerButton.getVisibility());
        waitUntil("the poster", () -> detail.posterImage.getDrawable() != null);

        waitForText(detail, "Kumpulkan 100 km dari mana saja, catat dengan Strava.");
        String details = texts(detail);
        for (String shown : new String[]{"View More", "Virtual\n1\n", "Pukul 00:00", "Pukul 23:59", "KOTA YOGYAKARTA,DI YOGYAKARTA",
                "Dedi\n081200000101\nbandung@example.com", "Sponsor", "Toko Sepeda Braga"}) {
            assertTrue(shown + " in\n" + details, details.contains(shown));
        }
        TextView more = detail.findViewById(R.id.tvBtn_Viewmore);
        TextView description = detail.findViewById(R.id.tvIsi_deskripsi);
        // The first click expands the description to Integer.MAX_VALUE lines and relabels the
        // button; the second collapses it back to 3 lines.
        more.performClick();
        assertEquals("Close", more.getText().toString());
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        more.performClick();
        assertEquals("View More", more.getText().toString());
        assertEquals(3, description.getMaxLines());

        openTab(detail, 1);
        waitForText(detail, "Budi Santoso");
        assertTrue(texts(detail).contains("Daftar Peserta\n1\nBudi Santoso"));
        // The participants tab replaces the description text, so the description sentence must no
        // longer be found.
        assertFalse(texts(detail).contains("Kumpulkan 100 km"));
    }

    @Test
    public void anInformasiEventHidesItsLocationAndDaftarAndHasNoParticipants() {
        signInBudi();
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "ActLogin"));
        RecyclerView list = main.findViewById(R.id.rvAll_eventInfo);
        EventListAdapter.EventViewHolder[] row = new EventListAdapter.EventViewHolder[1];
        waitUntil("the Informasi list", () -> (row[0] = (EventListAdapter.EventViewHolder) list.findViewHolderForAdapterPosition(0)) != null);
        row[0].cardView.performClick();
        ActDetailEvent detail = next(main, ActDetailEvent.class);

        String header = texts(detail);
        // For this event "tidak ditampilkan" stands where the city and province would be.
        assertTrue(header, header.contains("Gowes Santai HUT Kota\nPemkot Semarang\ntidak ditampilkan\n"));
        assertTrue(header, header.contains("Biaya Pendaftaran Gratis"));
        // The Daftar button is gone for an Informasi event.
        assertEquals(View.GONE, detail.registerButton.getVisibility());
        waitForText(detail, "Sepeda santai berhadiah.");
        assertTrue(texts(detail).contains("https://portal.example/201\n05:30\nSimpang Lima"));

        openTab(detail, 1);
        waitForText(detail, "Belum ada peserta");
        assertFalse(texts(detail).contains("Daftar Peserta"));
    }

    @Test
    public void thePosterZoomsAndWhatsappSharesTheEvent() {
        ActDetailEvent detail = agendagowes("101", "Gowes Pagi Bandung", "Gratis");
        detail.posterImage.performClick();
        // getLatestPopupWindow returns the most recently shown popup, so the poster popup must be
        // read before the share popup replaces it.
        PopupWindow poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(poster.isShowing());
        TouchImageView zoom = poster.getContentView().findViewById(R.id.ivE_poster);
        waitUntil("the zoomed poster", () -> zoom.getDrawable() != null);
        poster.getContentView().findViewById(R.id.ivBack).performClick();
        assertFalse(poster.isShowing());

        detail.shareButton.performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.ivWhatsapp).performClick();
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the name, organiser, start time and city/province from the
        // extras, each on its own line, and ends with the poster URL.
        assertTrue(text, text.startsWith("Gowes Pagi Bandung\nPenyelenggara\n1 Mei 2025, Pukul 06:00\nKOTA BANDUNG,JAWA BARAT\n"));
        assertTrue(text, text.endsWith("/gambar/poster-101.png"));
        assertFalse(share.isShowing());
    }

    @Test
    public void aFullQuotaGreysTheBarAndDaftarOnlyWarns() {
        ActDetailEvent detail = agendagowes("103", "Jakarta Night Ride", "75000");
        // The bar turns grey only after the quota reply arrives, so the test polls the background
        // colour instead of asserting at once.
        waitUntil("the grey bar", () -> detail.registerButtonBar.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) detail.registerButtonBar.getBackground()).getColor() == 0xFFCECECE);
        detail.registerButton.performClick();
        assertEquals("Kuota peserta penuh :(", ShadowToast.getTextOfLatestToast());
        // With the quota full, a click only shows the toast: no activity is started and the screen
        // stays open.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void daftarWithRoomLeftOpensTheRegistration() {
        AtomicBoolean quota = delivered("/get_kuota/102");
        ActDetailEvent detail = agendagowes("102", "Tour de Bogor 100K", "150000");
        // Clicking before the quota reply arrives would act on an unknown quota, so the test waits
        // for the delivered flag first.
        waitUntil("the quota reply", quota::get);
        detail.registerButton.performClick();
        ActDaftarEventProfile profile = next(detail, ActDaftarEventProfile.class);
        assertEquals("102", profile.getIntent().getStringExtra("ID_event"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backByEitherIconOrTheKeyReturnsHome() {
        // Pass 0 uses the alternate back icon, pass 1 the back icon and pass 2 the system back
        // key. Each pass builds a fresh screen because each way finishes the current one.
        for (int way = 0; way < 3; way++) {
            ActDetailEvent detail = agendagowes("101", "Gowes Pagi Bandung", "Gratis");
            if (way == 0) detail.backButtonAlt.performClick();
            else if (way == 1) detail.backButton.performClick();
            else detail.onBackPressed();
            Intent home = shadowOf(detail).getNextStartedActivity();
            assertEquals(ActMain.class.getName(), home.getComponent().getClassName());
            assertEquals("ActDetailEvent", home.getStringExtra("dari_act"));
            assertTrue(detail.isFinishing());
        }
    }
}
