/*
 * Drives the Strava screens through Robolectric: setup reached from the settings, the browser
 * redirect handled by ActStravaGetCode, and the ride list opened from a registered event's
 * Integrasi button. Each test signs a user in first, then clicks views and checks the started
 * intents, their extras, view texts and the toasts ShadowToast records. Replies come
 * asynchronously, so steps wait with waitUntil, waitForText or awaitNext before asserting. Toast
 * counts are read before an action so that only the toasts it adds are counted. The expected ids,
 * tokens and ride names are those the replies give for each signed-in user.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/** Issue 13: link a Strava account (ActStravaSetApi, ActStravaGetCode) and send rides to a virtual event. */
public class StravaTest extends AppTest {

    /**
     * Opens the settings and clicks the Strava row, so the returned setup screen is the one
     * reached from the settings, with "ActSettings" as its act extra.
     */
    private static ActStravaSetApi openSetApi() {
        ActSettings settings = launch(ActSettings.class, new Intent());
        settings.findViewById(R.id.rlIntegrasi_strava).performClick();
        return next(settings, ActStravaSetApi.class);
    }

    /** The "Integrasi" button of the virtual event's registration detail. */
    private static ActDetailAgendaGowesmu clickIntegrasi() {
        // The click waits until the button is VISIBLE. The screen that follows depends on the
        // signed-in user's Strava setup: the ride list for Budi, or the setup screen for a user
        // without settings.
        ActDetailAgendaGowesmu detail = launch(ActDetailAgendaGowesmu.class, new Intent().putExtra("ID_event", "104"));
        waitUntil("the Integrasi button", () -> detail.integrationButton.getVisibility() == View.VISIBLE);
        detail.integrationButton.performClick();
        return detail;
    }

    /**
     * Returns only once the loading dialog is gone, so the rows and counts are filled before the
     * caller reads them.
     */
    private static ActStravaGetAktifitas openActivities() {
        ActStravaGetAktifitas list = awaitNext(clickIntegrasi(), ActStravaGetAktifitas.class);
        waitUntil("the activities", () -> !list.loadingDialog.isShowing());
        return list;
    }

    /**
     * Asserts that exactly count toasts were shown, not just at least count. With count 3 and a
     * fourth toast inside the extra second, assertEquals sees 4 and fails, which catches a ride
     * that is sent twice.
     */
    private static void waitForToasts(int count) {
        waitUntil(count + " toasts", () -> ShadowToast.shownToastCount() >= count);
        // This wait only lets one second pass, giving a late extra toast time to show before the
        // exact count is checked.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("no further toast", () -> System.currentTimeMillis() > end);
        assertEquals(count, ShadowToast.shownToastCount());
    }

    @Test
    public void integrasiStravaShowsMySavedClientAndAuthorizeOpensStravasLoginPage() {
        signInBudi();
        ActStravaSetApi setApi = openSetApi();
        // The extras carry the signed-in user's id and the name of the screen that opened the
        // setup.
        assertEquals(BUDI, setApi.getIntent().getStringExtra("id_google"));
        assertEquals("ActSettings", setApi.getIntent().getStringExtra("act"));
        // The save button reads UPDATE once a saved client has loaded and SIMPAN when there is
        // none, so the inputs are filled after this wait.
        waitForText(setApi, "UPDATE");
        assertEquals("54321", setApi.clientIdInput.getText().toString());
        assertEquals("rahasia54321", setApi.clientSecretInput.getText().toString());

        // Authorize opens the browser on Strava's mobile OAuth page with the saved client id, the
        // backend redirect and activity read access, then closes the setup screen.
        setApi.authorizeButtonLayout.performClick();
        Intent browser = shadowOf(setApi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri uri = browser.getData();
        // Scheme, host and path are joined so that the query can be checked parameter by
        // parameter.
        assertEquals("https://www.strava.com/oauth/mobile/authorize", uri.getScheme() + "://" + uri.getHost() + uri.getPath());
        assertEquals("54321", uri.getQueryParameter("client_id"));
        assertEquals("https://backend.ridehub.example/strava/redirect", uri.getQueryParameter("redirect_uri"));
        assertEquals("code", uri.getQueryParameter("response_type"));
        assertEquals("activity:read", uri.getQueryParameter("scope"));
        assertTrue(setApi.isFinishing());
    }

    @Test
    public void aFirstLinkMustSaveTheClientBeforeAuthorizing() {
        // Andi has no Strava settings, so the reply toast says so, and the button stays SIMPAN
        // with empty inputs.
        signIn(ANDI, "Andi Pratama", "andi@example.com");
        ActStravaSetApi setApi = openSetApi();
        waitUntil("the settings reply", () -> "belum melakukan setting integrasi strava".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SIMPAN", setApi.saveTextView.getText().toString());
        assertEquals("", setApi.clientIdInput.getText().toString());

        // Authorize without a saved client only toasts and starts nothing.
        setApi.authorizeButtonLayout.performClick();
        assertEquals("Mohon simpan Client ID & Client Secret dulu :(", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setApi).getNextStartedActivity());
        // Saving with only the client id is refused, because both fields are required.
        setApi.clientIdInput.setText("98765");
        setApi.saveButtonLayout.performClick();
        assertEquals("Client ID dan Client Secret tidak boleh kosong!", ShadowToast.getTextOfLatestToast());

        // With both fields filled, the save goes through and the button turns to UPDATE. After
        // that, authorize uses the new client id 98765.
        setApi.clientSecretInput.setText("rahasia98765");
        setApi.saveButtonLayout.performClick();
        waitForText(setApi, "UPDATE");
        assertTrue(ShadowToast.showedToast("Setting Strava tersimpan"));
        setApi.authorizeButtonLayout.performClick();
        assertEquals("98765", shadowOf(setApi).getNextStartedActivity().getData().getQueryParameter("client_id"));

        // the back key returns to the settings it came from
        ActStravaSetApi again = openSetApi();
        again.onBackPressed();
        next(again, ActSettings.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void stravasRedirectOpensGetCodeWhichSendsTheCodeOnSelesai() {
        signInBudi();
        // The redirect is built as a browser would send it, VIEW with BROWSABLE. resolveActivity
        // then proves that the app's intent filter picks ActStravaGetCode for the backend's
        // redirect URL.
        Intent redirect = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://backend.ridehub.example/strava/redirect?state=&code=XYZ&scope=read,activity:read"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = context().getPackageManager().resolveActivity(redirect, 0);
        assertEquals(ActStravaGetCode.class.getName(), found.activityInfo.name);
        // The activity is built from the same redirect, now addressed to the resolved class, and
        // takes XYZ from its code parameter.
        ActStravaGetCode getCode = Robolectric.buildActivity(ActStravaGetCode.class,
                redirect.setClassName(found.activityInfo.packageName, found.activityInfo.name)).setup().get();
        assertEquals("XYZ", getCode.authCode);
        // the redirect of a declined access carries no code
        Intent declined = new Intent(redirect).setData(Uri.parse("https://backend.ridehub.example/strava/redirect?state=&error=access_denied"));
        assertNull(Robolectric.buildActivity(ActStravaGetCode.class, declined).setup().get().authCode);

        // Back is refused until Selesai is pressed: it only toasts, starts nothing and leaves the
        // screen open.
        getCode.onBackPressed();
        assertEquals("klik tombol selesai dulu :(.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(getCode).getNextStartedActivity());
        assertFalse(getCode.isFinishing());

        // Selesai sends the code. awaitNext waits for the move to ActSettings, which comes with
        // the success toast.
        getCode.doneButton.performClick();
        awaitNext(getCode, ActSettings.class);
        assertEquals("Akun Strava terhubung", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isFinishing());
    }

    @Test
    public void integrasiListsMyStravaRidesAndUnggahSendsTheSelectedOnesOnce() {
        signInBudi();
        ActStravaGetAktifitas list = openActivities();
        // The Integrasi click hands the list the event, the member id, and Budi's Strava client,
        // tokens and photo as extras.
        Intent extras = list.getIntent();
        assertEquals("104", extras.getStringExtra("ID_event"));
        assertEquals("1", extras.getStringExtra("id_member"));
        assertEquals("54321", extras.getStringExtra("client_id"));
        assertEquals("rahasia54321", extras.getStringExtra("client_secret"));
        assertEquals("seed-access-54321", extras.getStringExtra("access_token"));
        assertEquals("seed-refresh-54321", extras.getStringExtra("refresh_token"));
        assertTrue(extras.getStringExtra("client_foto").endsWith("/gambar/strava-54321.png"));

        String shown = texts(list);
        assertTrue(shown, shown.contains("Budi Santoso") && shown.contains("Morning Ride") && shown.contains("Lunch Ride"));
        assertFalse(shown, shown.contains("Evening Ride")); // already sent to this event
        // Both listed rides start selected, so the list count and the selected count are both 2.
        // selectedCountText and selectedActivityIds are static, read through the class.
        assertEquals("2", list.activityCountText.getText().toString());
        assertEquals("2", ActStravaGetAktifitas.selectedCountText.getText().toString());

        // leave out the lunch ride, send the morning ride
        list.activityRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_pilih).performClick();
        // Row 1 is the lunch ride, so unchecking it leaves 1 selected.
        assertEquals("1", ActStravaGetAktifitas.selectedCountText.getText().toString());
        // The count is read before the upload. With one toast per sent ride, one selected ride
        // must add exactly one toast.
        int before = ShadowToast.shownToastCount();
        list.uploadLayout.performClick();
        waitForToasts(before + 1);
        assertEquals("Aktivitas tersimpan", ShadowToast.getTextOfLatestToast());

        // After the refresh the sent morning ride no longer appears, leaving one listed ride and
        // one selected id.
        list.refreshButton.performClick();
        waitUntil("the refreshed list", () -> !texts(list).contains("Morning Ride"));
        assertEquals("1", list.activityCountText.getText().toString());
        assertEquals(Arrays.asList("900002"), ActStravaGetAktifitas.selectedActivityIds);

        // Back from the list returns to the event detail it came from, still for event 104.
        list.onBackPressed();
        assertEquals("104", next(list, ActDetailAgendaGowesmu.class).getIntent().getStringExtra("ID_event"));
    }

    @Test
    public void whenEveryRideIsSentTheRefreshSaysThereIsNothingNew() {
        signInBudi();
        ActStravaGetAktifitas list = openActivities();
        int before = ShadowToast.shownToastCount();
        list.uploadLayout.performClick();
        // Both rides start selected, so the upload adds two save toasts.
        waitForToasts(before + 2);
        assertEquals("Aktivitas tersimpan", ShadowToast.getTextOfLatestToast());
        list.refreshButton.performClick();
        // With every ride sent, the refresh toasts that there is nothing new, and the count falls
        // to 0.
        waitUntil("the reply", () -> "Tidak ada aktivitas baru".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", list.activityCountText.getText().toString());
    }

    @Test
    public void theLoadingDialogClosesWhenTheRidesCannotBeHad() throws Exception {
        signInBudi();
        ActStravaGetAktifitas list = openActivities();
        // With the server stopped the refresh fails, and the loading dialog must still close.
        ReplacementServer.stop();
        list.refreshButton.performClick();
        waitUntil("the failed refresh", () -> !list.loadingDialog.isShowing());

        // The restarted server answers the copied extras, with client_id overridden to 99999, with
        // an unknown-client toast, and the dialog is closed after that reply too.
        startServer();
        ActStravaGetAktifitas unknown = launch(ActStravaGetAktifitas.class, new Intent(list.getIntent()).putExtra("client_id", "99999"));
        waitUntil("the answer", () -> "Client ID belum terdaftar".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.loadingDialog.isShowing());
    }

    @Test
    public void integrasiWithoutStravaSettingsOpensTheSetupAndItsBackReturnsToTheEvent() {
        // Siti has no Strava settings, so Integrasi opens the setup screen instead of the ride
        // list, with act naming ActStravaGetAktifitas.
        signIn("100000000000000000002", "Siti Rahma", "siti@example.com");
        ActStravaSetApi setApi = awaitNext(clickIntegrasi(), ActStravaSetApi.class);
        assertEquals("100000000000000000002", setApi.getIntent().getStringExtra("id_google"));
        assertEquals("ActStravaGetAktifitas", setApi.getIntent().getStringExtra("act"));
        // Back from this setup goes to the event detail, not to the settings as in the first-link
        // test.
        setApi.onBackPressed();
        assertEquals("104", next(setApi, ActDetailAgendaGowesmu.class).getIntent().getStringExtra("ID_event"));
    }
}
