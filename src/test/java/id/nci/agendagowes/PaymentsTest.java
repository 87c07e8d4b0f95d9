/*
 * Tests the Agenda tab of the main screen and the payment screens reached from it. The Agenda tab
 * shows badges and three pages (to pay, waiting and approved). The online payment screen loads a
 * gateway landing page in a WebView and asks the gateway for a result code on the way back. The
 * transfer screen takes a gallery picture, a bank and an account name and blinks whichever is
 * missing. The approved card opens a ticket popup. Helpers find the pages and tabs, collect every
 * view with an id so a given card can be tapped, and send raw touches. Tests chain screens with
 * next or awaitNext and wait on server replies or recorded request URLs before asserting.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.agenda.ui.ApprovedAgendaFragment;
import server.ReplacementServer;
import id.nci.agendagowes.adapter.permission.SwipeDisabledViewPager;

/** Issue 11: follow my registrations, pay online or by transfer, show and share the e-ticket. */
public class PaymentsTest extends AppTest {

    /** The Agenda tab as ActLogin and the payment screens open it. */
    private static ActMain agenda(String from) {
        // The dari_act extra decides what ActMain shows: "FragAgenda" lands on the Agenda tab, and
        // "ActMain" is used when no account is signed in.
        return launch(ActMain.class, new Intent().putExtra("dari_act", from));
    }

    private static View page(Activity main, int index) {
        // Indexes the pager's children directly; the tests treat 0 as the to-pay page, 1 as
        // waiting and 2 as approved.
        return ((ViewGroup) main.findViewById(R.id.vpAll_agenda)).getChildAt(index);
    }

    /**
     * Clicks the tab view inside the tab strip, the first child of tab_layout; clicking tabs is
     * the only way to change pages.
     */
    private static void tab(Activity main, int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(index).performClick();
    }

    /** Every view with the id under root. */
    private static List<View> all(View root, int id) {
        // Walks the tree depth-first in child order, so the list follows layout order and get(1)
        // is the second matching view.
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    private static void touch(View view) {
        // Sends a down/up pair sharing one downTime, 50 ms apart at (5, 5) inside the view, for
        // views the tests drive through touch events rather than performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void theAgendaTabWithoutAccountOpensTheLogin() {
        ActMain main = agenda("ActMain");
        ((ViewGroup) ((ViewGroup) main.bottomNav).getChildAt(0)).getChildAt(1).performClick();
        ActLogin login = next(main, ActLogin.class);
        // The login screen is told it came from the agenda fragment, so it can send the user back
        // there after signing in.
        assertEquals("FragAgenda", login.getIntent().getStringExtra("dari_act"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAgendaTabShowsBadgesAndTheThreeTabs() {
        signInBudi();
        ActMain main = agenda("FragAgenda");
        waitForText(main, "Anda memiliki 2 AgendaGowes harus dibayar");
        waitForText(main, "Bali Gran Fondo");
        // The badges are filled only after the server replies, so the test waits until the last
        // badge shows before reading all three.
        waitUntil("badges", () -> main.findViewById(R.id.tvNotif_disetujui).getVisibility() == View.VISIBLE);
        // Joins the three badge texts in order (to pay, waiting, approved), so "2\n1\n3\n" means
        // 2, 1 and 3, matching the notices above.
        assertEquals("2\n1\n3\n", texts(main.findViewById(R.id.tvNotif_pembayaran)) + texts(main.findViewById(R.id.tvNotif_menunggu))
                + texts(main.findViewById(R.id.tvNotif_disetujui)));
        String toPay = texts(page(main, 0));
        assertTrue(toPay, toPay.contains("Tour de Bogor 100K") && toPay.contains("150.000") && toPay.contains("Bali Gran Fondo"));

        tab(main, 1);
        waitForText(main, "Anda memiliki 1 AgendaGowes sedang menunggu disetujui");
        waitForText(main, "Jakarta Night Ride");
        assertFalse(texts(main).contains("Tour de Bogor 100K"));

        tab(main, 2);
        waitForText(main, "Selamat, anda memiliki 3 AgendaGowes pembayaran disetujui");
        waitForText(main, "AG104-001");
        String approved = texts(page(main, 2));
        assertTrue(approved, approved.contains("Gowes Pagi Bandung\n") && approved.contains("Gratis") && approved.contains("AG104-001")
                && approved.contains("Merah Putih") && approved.contains("Tidak Termasuk") && approved.contains("budi@example.com"));

        // pages change only through the tabs: the fragment turned the pager's swiping off
        assertTrue(((SwipeDisabledViewPager) main.findViewById(R.id.vpAll_agenda)).swipeDisabled);
    }

    @Test
    public void withNothingToShowTheBadgesHideAndTheNoticesSaySo() {
        signIn(ANDI, "Andi Pratama", "andi@example.com");
        ActMain main = agenda("FragAgenda");
        waitForText(main, "Saat ini tidak ada pembayaran :)");
        waitForText(main, "Tidak ada pembayaran");
        // Waits for the approved badge to read "0" so the replies have been handled before the
        // visibility checks.
        waitUntil("badges", () -> "0".contentEquals(((TextView) main.findViewById(R.id.tvNotif_disetujui)).getText()));
        for (int badge : new int[] {R.id.tvNotif_pembayaran, R.id.tvNotif_menunggu, R.id.tvNotif_disetujui}) {
            assertEquals(View.GONE, main.findViewById(badge).getVisibility());
        }
        tab(main, 1);
        waitForText(main, "Tidak ada pembayaran menunggu disetujui :)");
        tab(main, 2);
        waitForText(main, "Tidak ada event disetujui :( segera daftar!");
    }

    /** Taps "Bayar" on Bali Gran Fondo, which pays online, and waits for the gateway's landing page. */
    private static ActPembayaran payBali(List<String> requests) {
        ActMain main = agenda("FragAgenda");
        waitForText(main, "Bali Gran Fondo");
        // Index 1 is the second upload card on the to-pay page, Bali Gran Fondo, which pays
        // online; index 0 in the transfer test is Tour de Bogor.
        all(page(main, 0), R.id.cvUpload).get(1).performClick();
        assertTrue(main.isFinishing());
        ActPembayaran pay = next(main, ActPembayaran.class);
        assertEquals("105", pay.getIntent().getStringExtra("ID_event"));
        // The landing page is loaded only after the account-id request returns, so the URL is null
        // until then.
        waitUntil("the landing page", () -> shadowOf(pay.webView).getLastLoadedUrl() != null);
        assertTrue(requested(requests, "get_id_google/" + BUDI));
        assertTrue(shadowOf(pay.webView).getLastLoadedUrl().endsWith("/bayar/1/105"));
        return pay;
    }

    /** Leaves the landing page as the back icon does; the app asks the gateway for the result on the way out. */
    private static ActMain leave(ActPembayaran pay, List<String> requests) {
        // Synchronised because the queue listener adds to the list from its own thread; clearing
        // it means the wait below sees only requests sent while leaving.
        synchronized (requests) { requests.clear(); }
        pay.onBackPressed();
        waitUntil("get_resultcode_transaction", () -> requested(requests, "get_resultcode_transaction/1/105"));
        ActMain back = next(pay, ActMain.class);
        assertEquals("ActPembayaran", back.getIntent().getStringExtra("dari_act"));
        return back;
    }

    @Test
    public void payingOnlineMovesTheRegistrationToWaitingOnlyOnceTheGatewayHasThePayment() {
        signInBudi();
        // Records the URL of every request the queue finishes, so the helpers can check which
        // calls were made.
        List<String> requests = requests(RequestQueue.RequestEvent.REQUEST_FINISHED);
        // the landing page has no pay action: leaving it unpaid keeps the registration to pay
        ActMain back = leave(payBali(requests), requests);
        waitForText(back, "Anda memiliki 2 AgendaGowes harus dibayar");
        waitForText(back, "Bali Gran Fondo");

        // With the payment recorded on the replacement server, the same round trip now moves Bali
        // Gran Fondo to the waiting page, which raises its count from 1 to 2.
        ReplacementServer.pay("1", "105");
        back = leave(payBali(requests), requests);
        tab(back, 1);
        waitForText(back, "Anda memiliki 2 AgendaGowes sedang menunggu disetujui");
        waitForText(back, "Bali Gran Fondo");
    }

    @Test
    public void aPaymentThatIsNotDueReturnsToTheAgendaTab() {
        signInBudi();
        // 104 is paid and approved: "201"
        ActPembayaran paid = launch(ActPembayaran.class, new Intent().putExtra("ID_event", "104"));
        // awaitNext is used because the screen redirects only after the server reply, not at once
        // as next expects.
        ActMain main = awaitNext(paid, ActMain.class);
        assertEquals("ActPembayaran", main.getIntent().getStringExtra("dari_act"));
        assertEquals("Pembayaran sudah diterima", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
        // When the payment is not due, the WebView never loads a page.
        assertNull(shadowOf(paid.webView).getLastLoadedUrl());
        // Andi has no registration for 102: "404"
        signIn(ANDI, "Andi Pratama", "andi@example.com");
        ActPembayaran none = launch(ActPembayaran.class, new Intent().putExtra("ID_event", "102"));
        awaitNext(none, ActMain.class);
        assertEquals("Transaksi tidak ditemukan", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the proof through the gallery, as the app asks for it, handing back a small picture. */
    private static void pickProof(ActUploadPembayaran upload) {
        upload.uploadButton.performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A 40 by 30 solid-colour bitmap, stored as PNG bytes under a content URI, so the resolver
        // returns those bytes when the app reads the picked image.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/77");
        shadowOf(upload.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick result the way the gallery would, with the URI as the intent's data.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static void chooseBank(ActUploadPembayaran upload, int index) {
        // Opening the bank title shows the list, and choosing a row hides it again, as the
        // transfer test checks.
        upload.bankTitleLayout.performClick();
        assertEquals(View.VISIBLE, upload.findViewById(R.id.rlContent_nmBank).getVisibility());
        all(upload.bankRecycler, R.id.rlData).get(index).performClick();
    }

    @Test
    public void uploadingTheTransferProofMovesTheRegistrationToWaiting() throws Exception {
        signInBudi();
        ActMain main = agenda("FragAgenda");
        waitForText(main, "Tour de Bogor 100K");
        // Index 0 is Tour de Bogor, the registration paid by transfer.
        all(page(main, 0), R.id.cvUpload).get(0).performClick();
        ActUploadPembayaran upload = next(main, ActUploadPembayaran.class);
        assertEquals("102", upload.getIntent().getStringExtra("ID_event"));
        waitForText(upload, "Tour de Bogor 100K");

        pickProof(upload);
        assertEquals(View.VISIBLE, upload.previewImage.getVisibility());
        chooseBank(upload, 1);
        assertEquals("Mandiri", upload.bankNameText.getText().toString());
        assertEquals(View.GONE, upload.findViewById(R.id.rlContent_nmBank).getVisibility());
        ((EditText) upload.findViewById(R.id.etAn_Rekening)).setText("Budi Santoso");
        touch(upload.uploadCard);

        waitUntil("the success panel", () -> upload.successMockLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, upload.uploadMockLayout.getVisibility());
        assertEquals("Bukti pembayaran terkirim", ShadowToast.getTextOfLatestToast());
        // the server keeps the proof the app sent, a JPEG of the picked picture
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The byte-for-byte comparison holds only if the app sends proofBitmap as JPEG at quality
        // 90; changing how the upload is encoded breaks this check.
        upload.proofBitmap.compress(Bitmap.CompressFormat.JPEG, 90, sent);
        assertArrayEquals(sent.toByteArray(), new URL(System.getProperty("agendagowes.server") + "/foto/bukti-" + BUDI + "-102.jpg").openStream().readAllBytes());

        upload.closeButton.performClick();
        ActMain back = next(upload, ActMain.class);
        assertEquals("ActUploadPembayaran", back.getIntent().getStringExtra("dari_act"));
        tab(back, 1);
        waitForText(back, "Anda memiliki 2 AgendaGowes sedang menunggu disetujui");
        waitForText(back, "Tour de Bogor 100K");
    }

    @Test
    public void uploadingWithoutProofBankOrNameBlinksTheirRows() {
        signInBudi();
        ActUploadPembayaran upload = launch(ActUploadPembayaran.class, new Intent().putExtra("ID_event", "102"));
        waitForText(upload, "Tour de Bogor 100K");
        touch(upload.uploadCard);
        assertEquals("Bukti pembayaran belum terlampir :(", ShadowToast.getTextOfLatestToast());
        // With nothing filled in, one toast names the missing proof and all three rows blink
        // together.
        assertTrue(upload.proofAnimator.isRunning() && upload.bankAnimator.isRunning() && upload.accountAnimator.isRunning());

        // the picked proof and the chosen bank stop their rows; the empty name alone blinks, with no toast
        pickProof(upload);
        chooseBank(upload, 0);
        assertFalse(upload.proofAnimator.isRunning() || upload.bankAnimator.isRunning());
        // Clearing the toasts first means an earlier toast cannot make the null check below fail.
        ShadowToast.reset();
        touch(upload.uploadCard);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(upload.accountAnimator.isRunning());
        assertFalse(upload.proofAnimator.isRunning() || upload.bankAnimator.isRunning());
        // With the name still empty, no dialog opens either.
        assertNull(ShadowDialog.getLatestDialog());

        // a bank list left open is closed on the next screen, where the first tap opens it
        upload.bankTitleLayout.performClick();
        chooseBank(launch(ActUploadPembayaran.class, new Intent().putExtra("ID_event", "102")), 0);
    }

    @Test
    public void theApprovedCardShowsSavesAndSharesTheTicket() {
        signInBudi();
        ActMain main = agenda("FragAgenda");
        tab(main, 2);
        waitForText(main, "Virtual Ride Merdeka");
        // Tapping the email on the first approved card starts a mailto intent to the shown
        // address.
        all(page(main, 2), R.id.tvIsi_Email).get(0).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:budi@example.com", mail.getDataString());

        all(page(main, 2), R.id.rlDownload_agenda).get(0).performClick();
        // The ticket popup is read from the fragment's static field, not from the shadow's latest
        // popup.
        PopupWindow popup = ApprovedAgendaFragment.popupWindow;
        assertTrue(popup.isShowing());
        ImageView preview = popup.getContentView().findViewById(R.id.ivPreview);
        assertNotNull(((BitmapDrawable) preview.getDrawable()).getBitmap());

        popup.getContentView().findViewById(R.id.ivIc_galery).performClick();
        assertEquals("Tiket tersimpan di galeri", ShadowToast.getTextOfLatestToast());

        popup.getContentView().findViewById(R.id.ivIc_wa).performClick();
        // The ticket is shared through a chooser that wraps an ACTION_SEND with a JPEG stream and
        // the event name as text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals("Gowes Pagi Bandung", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The back icon dismisses the ticket popup.
        popup.getContentView().findViewById(R.id.ivBack).performClick();
        assertFalse(popup.isShowing());
    }
}
