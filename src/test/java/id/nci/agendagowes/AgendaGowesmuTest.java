/*
 * Robolectric tests of the member's agenda screen and the registration detail it opens, run
 * against the ReplacementServer that AppTest starts for each test. Each test stores a signed-in
 * account with signIn, reaches the screen from ActMain's Personal tab or launches the detail
 * directly, and idles the main looper through waitUntil or waitForText until the server replies
 * have filled the views. Texts are read through texts, which skips any view that is not VISIBLE.
 * Every screen change is checked with next, which asserts the class of the last started intent and
 * launches it.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;

/** Issue 12: my agenda (ActAgendaGowesmu) and one registration in detail (ActDetailAgendaGowesmu). */
public class AgendaGowesmuTest extends AppTest {

    /** The Personal tab as the login leaves it, then its "Agenda Gowes" row. */
    private static ActAgendaGowesmu openAgenda() {
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "FragPersonal"));
        main.findViewById(R.id.rlAgenda_gowes).performClick();
        // The row finishes ActMain as it starts the agenda; next then launches the started intent.
        assertTrue(main.isFinishing());
        return next(main, ActAgendaGowesmu.class);
    }

    private static View card(ActAgendaGowesmu agenda, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so callers wait
        // for the cards first, after which positions 0 and 1 have holders.
        return agenda.agendaRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForCards(ActAgendaGowesmu agenda, String total) {
        // totalText holds the approved count once the reply arrives; the extra 500 ms of looper
        // time lets the list lay out and settle before cards are read.
        waitUntil(total + " cards", () -> agenda.totalText.getText().toString().equals(total));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A date N days from today as the screens show it. */
    private static String day(int n) {
        // Uses the Indonesian locale and full month name; the detail test expects the seeded dates
        // at -2, -9 and -8 days from today.
        return LocalDate.now().plusDays(n).format(DateTimeFormatter.ofPattern("d MMMM yyyy", new Locale("id")));
    }

    @Test
    public void theAgendaRowShowsMyApprovedRegistrationsAsSnappingCardsAndBackReturnsToPersonal() {
        signInBudi();
        ActAgendaGowesmu agenda = openAgenda();
        waitForCards(agenda, "3");
        waitForText(agenda, "Selamat, anda memiliki 3 AgendaGowes pembayaran disetujui");
        assertEquals(View.VISIBLE, agenda.agendaRecycler.getVisibility());
        assertEquals(View.GONE, agenda.emptyView.getVisibility());
        // The counter starts at 1 for the first card, not at the adapter position 0.
        assertEquals("1", agenda.positionText.getText().toString());
        String first = texts(card(agenda, 0));
        assertTrue(first, first.contains("Gowes Pagi Bandung") && first.contains("Pukul 06:00") && first.contains("Gratis")
                && first.contains("budi@example.com") && first.contains("AG101-001") && first.contains("Tidak Termasuk"));
        String second = texts(card(agenda, 1));
        assertTrue(second, second.contains("Virtual Ride Merdeka") && second.contains("Rp") && second.contains("50.000")
                && second.contains("Merah Putih") && second.contains("AG104-001"));

        // a swipe to the second card: the list settles on it and the counter follows
        agenda.agendaRecycler.scrollBy(card(agenda, 1).getLeft() - card(agenda, 0).getLeft() - 40, 0);
        // The scroll stops 40 pixels short of the second card, so the counter reading 2 and the
        // card at full scale after idling show the list snapped the rest of the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2", agenda.positionText.getText().toString());
        assertEquals(1f, card(agenda, 1).getScaleX(), 0.01f);

        agenda.findViewById(R.id.ivBack).performClick();
        ActMain main = next(agenda, ActMain.class);
        assertTrue(agenda.isFinishing());
        // Menu item 2 is Personal, the tab the back press returns to.
        assertTrue(main.bottomNav.getMenu().getItem(2).isChecked());
        assertNotNull(main.findViewById(R.id.rlAgenda_gowes));
    }

    @Test
    public void withoutApprovedRegistrationsTheEmptyStateShows() {
        // This seeded account has no registrations, so the list reply is empty.
        signIn(ANDI, "Andi Pratama", "andi@example.com");
        ActAgendaGowesmu agenda = openAgenda();
        waitUntil("the empty state", () -> agenda.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, agenda.agendaRecycler.getVisibility());
        waitForText(agenda, "Tidak ada event disetujui :( segera daftar!");
        assertTrue(texts(agenda).contains("Belum ada AgendaGowes"));
    }

    @Test
    public void aCardsDownloadShowsItsTicketInAPopup() {
        signInBudi();
        ActAgendaGowesmu agenda = openAgenda();
        waitForCards(agenda, "3");
        card(agenda, 1).findViewById(R.id.rlDownload_agenda).performClick();
        // The download listener leaves the shown popup and the card's event name in
        // ActAgendaGowesmu's static fields, which is how the test reaches them.
        PopupWindow popup = ActAgendaGowesmu.popupWindow;
        assertTrue(popup.isShowing());
        assertEquals("Virtual Ride Merdeka", ActAgendaGowesmu.eventName);
        ImageView preview = popup.getContentView().findViewById(R.id.ivPreview);
        assertNotNull(preview.getDrawable());
        // A positive intrinsic width shows the preview holds a drawn image, not only an empty
        // drawable.
        assertTrue(preview.getDrawable().getIntrinsicWidth() > 0);
        popup.getContentView().findViewById(R.id.ivBack).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void aCardOpensTheRegistrationInDetailAndBackReturnsToTheAgenda() {
        signInBudi();
        ActAgendaGowesmu agenda = openAgenda();
        waitForCards(agenda, "3");
        card(agenda, 1).performClick();
        ActDetailAgendaGowesmu detail = next(agenda, ActDetailAgendaGowesmu.class);
        // The second card is event 104; its ID reaches the detail screen as the ID_event extra.
        assertEquals("104", detail.getIntent().getStringExtra("ID_event"));
        assertTrue(agenda.isFinishing());

        waitForText(detail, "AG104-001");
        waitForText(detail, "KOTA YOGYAKARTA, DI YOGYAKARTA");
        String shown = texts(detail);
        for (String expected : new String[] {"Virtual Ride Merdeka", "Komunitas Gowes Bandung", "Pukul 00:00", "50.000",
                "Merah Putih", "Budi Santoso", "Laki-Laki", "081234567801", "budi@example.com", day(-2), day(-9), day(-8)}) {
            assertTrue(expected + " in\n" + shown, shown.contains(expected));
        }
        // Event 104 is the virtual ride, so its integration button shows; the last test checks it
        // hidden for event 101.
        assertEquals(View.VISIBLE, detail.integrationButton.getVisibility());

        detail.onBackPressed();
        next(detail, ActAgendaGowesmu.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theIntegrationButtonIsHiddenForAnEventThatIsNotVirtual() {
        signInBudi();
        ActDetailAgendaGowesmu detail = launch(ActDetailAgendaGowesmu.class, new Intent().putExtra("ID_event", "101"));
        waitForText(detail, "AG101-001");
        assertEquals(View.GONE, detail.integrationButton.getVisibility());
        String shown = texts(detail);
        assertTrue(shown, shown.contains("Gratis") && shown.contains("Tidak ada Jersey :("));
    }
}
