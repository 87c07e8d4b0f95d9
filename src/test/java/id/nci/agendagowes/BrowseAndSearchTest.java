/*
 * Robolectric tests of Home's two event lists, the bottom bar, and the search screen with its
 * filter popup, each run against the ReplacementServer that AppTest starts. The helpers work on
 * what is shown: find locates a visible text view by its exact text, tap clicks the nearest
 * ancestor holding a click listener, and touch sends a down and up pair to buttons that act
 * through an OnTouchListener. popup and list open the filter popup and its tabs and wait for their
 * lists to load, and results waits for the popup to close before reading the result list.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.list.EventAdapter;
import app.agenda.list.EventListAdapter2;

import com.android.volley.RequestQueue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/** Issue 8: browse events on Home, switch tabs, search and filter. */
public class BrowseAndSearchTest extends AppTest {

    /** The search filters are static: each test starts as a fresh process would, with none chosen. */
    @Before
    public void noFilterChosen() {
        ActPencarian.kategoriFilter = ActPencarian.kotaFilter = ActPencarian.penyelenggaraFilter = null;
        ActPencarian.kategoriNamaFilter = ActPencarian.kotaNamaFilter = ActPencarian.penyelenggaraNamaFilter = null;
    }

    private static ActMain home() {
        return launch(ActMain.class, new Intent().putExtra("dari_act", "ActLogin"));
    }

    /** The shown text view holding exactly this text, or null. */
    private static TextView find(View view, String text) {
        // A hidden view ends the search of its whole subtree, so text in a GONE list or tab is
        // never found; the match is on the full text, not a part of it.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        // The instanceof test sits in the loop condition, so a plain view runs no iteration and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view around it that the app gave a click listener. */
    private static void tap(View root, String text) {
        // The loop below climbs from the text to the first ancestor with a click listener; a name
        // inside a list row, for example, clicks the row.
        View view = find(root, text);
        assertNotNull("\"" + text + "\" not shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Presses and releases a button that acts through its OnTouchListener. */
    private static void touch(View button) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state: a down at 0
        // ms and an up at 10 ms, both at 0,0. performClick would not run an OnTouchListener, so
        // the pair is dispatched instead.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static ActPencarian searchFromHome() {
        ActMain main = home();
        main.findViewById(R.id.tvSearch).performClick();
        // Tapping the search field on Home finishes ActMain while it starts ActPencarian.
        assertTrue(main.isFinishing());
        return next(main, ActPencarian.class);
    }

    /** Opens the filter popup and returns its content. */
    private static View popup(ActPencarian search) {
        search.findViewById(R.id.tvSearch).performClick();
        // The popup shows at once on the click, before any of its lists has loaded.
        assertTrue(search.searchPopup.isShowing());
        // the popup loads its filter lists; a user chooses from them once they are there
        waitUntil("the filter lists", () -> !search.kategoriList.isEmpty());
        return search.searchPopup.getContentView();
    }

    /** Opens a tab of the "Cari berdasarkan" panel and waits for its list to show a name. */
    private static View list(View popup, String tab, String shows) {
        // The panel head is clicked first so the tabs inside it are shown; tap finds only visible
        // text.
        popup.findViewById(R.id.rlHead_berdasar).performClick();
        tap(popup, tab);
        waitUntil(shows + " in " + tab, () -> find(popup, shows) != null);
        return popup;
    }

    private static String results(ActPencarian search) {
        // The popup closes when the search reply arrives, so its closing marks the result list as
        // filled.
        waitUntil("the popup to close on the reply", () -> !search.searchPopup.isShowing());
        return texts(search.findViewById(R.id.rvAll_eventSearch));
    }

    @Test
    public void homeShowsTheCarouselAndTheInformationListWithMoreRowsAtTheEnd() {
        ActMain main = home();
        waitForText(main, "KOTA BANDUNG");
        waitForText(main, "KAB. BOGOR");
        waitForText(main, "Audax Jakarta 200K");
        // texts joins each shown text with a new line, so the strings below check both the order
        // and the adjacency of a card's city, organiser, category and price.
        String carousel = texts(main.findViewById(R.id.rvAll_event));
        assertTrue(carousel, carousel.contains("Gowes Pagi Bandung\n"));
        assertTrue(carousel, carousel.contains("KAB. BOGOR\nBogor Cycling Club\nRoad Race\nRp150.000"));
        assertTrue(carousel, carousel.contains("KOTA BANDUNG\nKomunitas Gowes Bandung\nFun Bike\nGratis\n"));
        assertFalse(carousel, carousel.contains("Gowes Kemerdekaan Sleman"));
        String info = texts(main.findViewById(R.id.rvAll_eventInfo));
        assertTrue(info, info.contains("MTB Jelajah Sentul\n") && info.contains("Sentul MTB\nMTB\nRp120.000"));
        assertFalse(info, info.contains("Gowes Pagi Wisata Kopi"));

        NestedScrollView scroll = main.findViewById(R.id.nested_content);
        int height = scroll.getChildAt(0).getHeight();
        // Scrolling to the content's full height reaches the end of the information list, which
        // loads the next rows.
        scroll.scrollTo(0, height);
        waitForText(main, "Criterium Series Seri 3");
        assertTrue(texts(main).contains("Gowes Pagi Wisata Kopi\n"));
        assertFalse(texts(main).contains("Gowes Akhir Tahun"));
        // The second scroll must wait until the longer list is laid out; scrolling to the old
        // height would not reach the new end and no further load would start.
        waitUntil("the longer list laid out", () -> scroll.getChildAt(0).getHeight() > height);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // ShadowToast gives the text of the latest toast shown, here the one the list shows once
        // no rows are left.
        waitUntil("the end of the list", () -> "Semua event sudah ditampilkan".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCarouselCardAndAnInformationRowOpenTheEventDetail() {
        ActMain main = home();
        RecyclerView carousel = main.findViewById(R.id.rvAll_event);
        // The intent carries the card's city and province names, asserted below, so the tap waits
        // until the holder's kabupaten and provinsi fields are both set.
        waitUntil("the names of the second card's city and province", () -> carousel.findViewHolderForAdapterPosition(1) != null
                && ((EventAdapter.EventViewHolder) carousel.findViewHolderForAdapterPosition(1)).kabupaten != null && ((EventAdapter.EventViewHolder) carousel.findViewHolderForAdapterPosition(1)).provinsi != null);
        tap(carousel, "Gowes Pagi Bandung");
        assertTrue(main.isFinishing());
        Intent card = next(main, ActDetailEvent.class).getIntent();
        // dari_event differs by source: agendagowes for the carousel, portalsepeda for the
        // information list.
        assertEquals("agendagowes", card.getStringExtra("dari_event"));
        assertEquals("101", card.getStringExtra("ID_event"));
        assertEquals("KOTA BANDUNG", card.getStringExtra("kota"));
        assertEquals("JAWA BARAT", card.getStringExtra("provinsi"));
        assertTrue(card.getStringExtra("tgl_mulai").endsWith(", Pukul 06:00"));
        assertEquals("Gratis", card.getStringExtra("jenis_pembayaran"));

        // A fresh Home is launched because the first one finished when the card opened the detail.
        main = home();
        waitForText(main, "MTB Jelajah Sentul");
        tap(main.findViewById(R.id.rvAll_eventInfo), "MTB Jelajah Sentul");
        Intent row = next(main, ActDetailEvent.class).getIntent();
        assertEquals("portalsepeda", row.getStringExtra("dari_event"));
        assertEquals("202", row.getStringExtra("ID_event"));
        assertEquals("Sentul MTB", row.getStringExtra("nama_eo"));
        // The extra keeps the raw amount 120000, though the list shows it as Rp120.000.
        assertEquals("120000", row.getStringExtra("jenis_pembayaran"));
        assertTrue(row.getStringExtra("tgl_mulai").endsWith(", Pukul 06:00"));
    }

    @Test
    public void theBottomBarSwitchesBetweenHomeAgendaAndPersonal() {
        signInBudi();
        ActMain main = home();
        ViewGroup container = main.findViewById(R.id.main_container);
        tap(main.bottomNav, "Agenda");
        assertTrue(main.bottomNav.getMenu().getItem(1).isChecked());
        // The container's last child is the tab currently shown.
        assertTrue(texts(container.getChildAt(container.getChildCount() - 1)).contains("Menunggu"));
        tap(main.bottomNav, "Personal");
        assertTrue(main.bottomNav.getMenu().getItem(2).isChecked());
        assertTrue(texts(container.getChildAt(container.getChildCount() - 1)).contains("Riwayat Pesanan"));
        tap(main.bottomNav, "Home");
        assertTrue(main.bottomNav.getMenu().getItem(0).isChecked());
        View last = container.getChildAt(container.getChildCount() - 1);
        // Home reloads its events, so the check waits for an event name in the newest child.
        waitUntil("a new Home", () -> texts(last).contains("Gowes Pagi Bandung"));
        // each tap replaced the tab before it
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aFailedLoadMoreKeepsTheEventsShown() {
        ActMain main = home();
        waitForText(main, "Audax Jakarta 200K");
        // The listener is added before the server stops so the failing load-more request is
        // recorded; Volley reaches REQUEST_FINISHED for a request that ends in error too.
        List<String> finished = requests(RequestQueue.RequestEvent.REQUEST_FINISHED);
        ReplacementServer.stop();
        NestedScrollView scroll = main.findViewById(R.id.nested_content);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("the failed load-more", () -> requested(finished, "get_event_load_more_ps"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rvAll_eventInfo).getVisibility());
        assertTrue(texts(main).contains("Audax Jakarta 200K"));
    }

    @Test
    public void homeShowsItsEmptyStateWhenTheServerCannotBeReached() {
        // Stopped before Home launches, so each of its first requests fails.
        ReplacementServer.stop();
        ActMain main = home();
        waitForText(main, "Tidak ada event");
        assertEquals(View.GONE, main.findViewById(R.id.rvAll_eventInfo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rvAll_event).getVisibility());
    }

    @Test
    public void searchTextFindsEventsOfBothSourcesAndARowOpensTheEventDetail() {
        ActPencarian search = searchFromHome();
        View popup = popup(search);
        // both words reach the server: "Gowes Santai HUT Kota" has only the first
        ((EditText) popup.findViewById(R.id.etSearch)).setText("gowes pagi");
        // Lanjut acts on touch, so touch is used instead of performClick.
        touch(popup.findViewById(R.id.rlBtnLanjut));
        String found = results(search);
        assertTrue(found, found.contains("Gowes Pagi Bandung\n") && found.contains("Gowes Pagi Wisata Kopi\n"));
        assertFalse(found, found.contains("Tour de Bogor") || found.contains("Gowes Santai HUT Kota"));

        RecyclerView list = search.findViewById(R.id.rvAll_eventSearch);
        // The row's intent also carries city and province names, so the tap waits for both holder
        // fields, as for the carousel card.
        waitUntil("the names of the first row's city and province", () -> ((EventListAdapter2.EventHolder) list.findViewHolderForAdapterPosition(0)).kabupaten != null
                && ((EventListAdapter2.EventHolder) list.findViewHolderForAdapterPosition(0)).provinsi != null);
        tap(list, "Gowes Pagi Bandung");
        assertTrue(search.isFinishing());
        Intent detail = next(search, ActDetailEvent.class).getIntent();
        // A search row from the agendagowes source carries the same extras as a carousel card.
        assertEquals("agendagowes", detail.getStringExtra("dari_event"));
        assertEquals("101", detail.getStringExtra("ID_event"));
        assertEquals("KOTA BANDUNG", detail.getStringExtra("kota"));
        assertEquals("JAWA BARAT", detail.getStringExtra("provinsi"));
    }

    @Test
    public void lanjutSearchesWithTheTimeAndCategoryTheUserChose() {
        ActPencarian search = searchFromHome();
        View popup = popup(search);
        // Choosing the week first narrows the category list that loads after it.
        tap(popup, "Minggu ini");
        list(popup, "Kategori", "Road Race");
        // The list can still show its earlier entries before the narrowed list arrives, so the
        // wait holds until Gran Fondo is gone.
        waitUntil("this week's categories", () -> find(popup, "Gran Fondo") == null);
        tap(popup, "Road Race");
        touch(popup.findViewById(R.id.rlBtnLanjut));
        String found = results(search);
        assertTrue(found, found.contains("Tour de Bogor 100K"));
        assertFalse(found, found.contains("Criterium Series Seri 3"));
        assertFalse(found, found.contains("Gowes Pagi Bandung"));
    }

    @Test
    public void lanjutSearchesWithTheCityOrTheOrganiserTheUserChose() {
        ActPencarian search = searchFromHome();
        View popup = list(popup(search), "Kota", "KOTA BANDUNG");
        tap(popup, "KOTA BANDUNG");
        touch(popup.findViewById(R.id.rlBtnLanjut));
        String found = results(search);
        assertTrue(found, found.contains("Gowes Pagi Bandung"));
        assertFalse(found, found.contains("Tour de Bogor") || found.contains("Gowes Santai HUT Kota"));

        // The city stays in the static filter after the first search; clearing it leaves the
        // organiser as the only filter, which the excluded Bandung event confirms.
        View again = popup(search);
        again.findViewById(R.id.ivClear_berdasarkan).performClick();
        list(again, "Penyelenggara", "Pemkot Semarang");
        tap(again, "Pemkot Semarang");
        touch(again.findViewById(R.id.rlBtnLanjut));
        found = results(search);
        assertTrue(found, found.contains("Gowes Santai HUT Kota") && found.contains("Gowes Pagi Wisata Kopi"));
        assertFalse(found, found.contains("Gowes Pagi Bandung") || found.contains("MTB Jelajah Sentul"));
    }

    @Test
    public void theTimeChipsReloadTheListsAndClearAndBatalResetTheSearch() {
        ActPencarian search = searchFromHome();
        View popup = popup(search);
        // Today's time chip narrows the categories to those of today's events.
        tap(popup, "Hari ini");
        list(popup, "Kategori", "Virtual");
        waitUntil("today's categories", () -> find(popup, "Gran Fondo") == null && find(popup, "Road Race") == null);
        // Clearing the time chip reloads the full category list, where Gran Fondo appears again.
        popup.findViewById(R.id.ivClear_waktu).performClick();
        list(popup, "Kategori", "Gran Fondo");

        tap(popup, "Hari ini");
        list(popup, "Kategori", "Virtual");
        waitUntil("today's categories", () -> find(popup, "Gran Fondo") == null);
        tap(popup, "Virtual");
        EditText text = popup.findViewById(R.id.etSearch);
        text.setText("merdeka pagi");
        // Recording starts before Batal so the reload request that Batal triggers is seen.
        List<String> finished = requests(RequestQueue.RequestEvent.REQUEST_FINISHED);
        touch(popup.findViewById(R.id.rlBtnBatal));
        assertEquals("", text.getText().toString());
        // Batal empties the search text and puts back the panel's default title.
        assertEquals("Cari ...", ((TextView) popup.findViewById(R.id.tvTitle_cariBerdasar)).getText().toString());
        // the popup reloads its lists; the choice cleared before stays cleared once they are back
        waitUntil("the reloaded lists", () -> requested(finished, "get_waktu/default"));
        assertNull(ActPencarian.kategoriFilter);
        touch(popup.findViewById(R.id.rlBtnLanjut));
        String found = results(search);
        assertTrue(found, found.contains("Bali Gran Fondo") && found.contains("Criterium Series Seri 3") && found.contains("Gowes Pagi Bandung"));
    }

    @Test
    public void noResultShowsTheEmptyMessageAndBackReturnsHome() {
        ActPencarian search = searchFromHome();
        View popup = popup(search);
        // the whole text is searched for: "Bogor 100K" alone would find Tour de Bogor 100K
        ((EditText) popup.findViewById(R.id.etSearch)).setText("Bogor 100K/200K");
        touch(popup.findViewById(R.id.rlBtnLanjut));
        waitForText(search, "Tidak ada AgendaGowes");
        assertFalse(search.searchPopup.isShowing());
        // The result area is hidden for an empty result, leaving only the empty message.
        assertEquals(View.GONE, search.eventLayout.getVisibility());

        // Both the system back and the on-screen back button send dari_act ActPencarian to Home.
        search.onBackPressed();
        assertTrue(search.isFinishing());
        assertEquals("ActPencarian", next(search, ActMain.class).getIntent().getStringExtra("dari_act"));
        ActPencarian other = searchFromHome();
        other.findViewById(R.id.ivBack).performClick();
        assertEquals("ActPencarian", next(other, ActMain.class).getIntent().getStringExtra("dari_act"));
    }
}
