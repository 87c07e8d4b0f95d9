/*
 * Tests for starting the app, signing in and opening an event from a link. splash launches the
 * launcher screen, optionally with an id_event extra, then advances the main looper 2.1 seconds so
 * work the splash posted up to then runs. Sign-in is played out by passing account extras to
 * receiveResult on the login screen. One test launches every screen that needs an account with
 * nobody signed in, checks that each finishes and opens the login, and checks that no queued
 * request URL contains "null". The last test installs a SecurityManager that turns System.exit
 * into an exception it can catch.
 */
package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.RequestQueue;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: start the app, sign in with Google, open an event from a link. */
public class StartAndSignInTest extends AppTest {

    private static Activity splash(String idEvent) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (idEvent != null) intent.putExtra("id_event", idEvent);
        Activity splash = launch(ActSplashScreen.class, intent);
        // idleFor runs every task posted up to 2.1 seconds ahead on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return splash;
    }

    @Test
    public void signInFromTheLoginScreenOpensHome() {
        ActLogin login = next(splash(null), ActLogin.class);
        assertTrue(texts(login).contains("Sign In Google"));
        login.signInButton.performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();

        // The login screen reads the account id, name and e-mail from these result extras.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("account_id", BUDI).putExtra("account_name", "Budi Santoso").putExtra("account_email", "budi@example.com"));
        ActMain main = awaitNext(login, ActMain.class);
        assertTrue(login.isFinishing());
        waitForText(main, "Gowes Pagi Bandung");
    }

    @Test
    public void aResultWithoutAccountLeavesTheLoginScreen() {
        ActLogin login = next(splash(null), ActLogin.class);
        login.signInButton.performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        // A result without account extras starts nothing, even after one more second, and the
        // login screen stays open.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSplashScreenLeftBeforeItsDelayOpensNothing() {
        ActivityController<ActSplashScreen> left = Robolectric.buildActivity(ActSplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The splash is destroyed before the looper runs its delayed work, so no screen is started
        // afterwards.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void screensOpenedWithoutAnAccountOpenTheLoginAndAskNothingForANullId() {
        // requests collects the URL of each request as it is queued, so the list can be checked
        // after all the launches.
        List<String> queued = requests(RequestQueue.RequestEvent.REQUEST_QUEUED);
        for (Class<? extends Activity> screen : Arrays.asList(ActDaftarEventProfile.class, ActDaftarEventEmergency.class,
                ActDaftarEventKonfirmasi.class, ActDaftarEventSelesai.class, ActPembayaran.class, ActUploadPembayaran.class,
                ActAgendaGowesmu.class, ActDetailAgendaGowesmu.class, ActRiwayatPesanan.class, ActDetailRiwayatPesanan.class, ActProfile.class)) {
            Activity opened = launch(screen, new Intent().putExtra("ID_event", "102"));
            assertTrue(screen.getSimpleName(), opened.isFinishing());
            next(opened, ActLogin.class);
        }
        for (String tab : new String[] {"FragAgenda", "FragPersonal"}) {
            ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", tab));
            assertTrue(tab, main.isFinishing());
            next(main, ActLogin.class);
        }
        // The check covers the URLs queued during every launch above.
        assertFalse(queued.toString(), queued.stream().anyMatch(url -> url.contains("null")));
    }

    @Test
    public void signedInTheSplashOpensHomeAndAnEventLinkOpensItsRegistration() {
        signInBudi();
        next(splash(null), ActMain.class);
        ActDaftarEventProfile profile = next(splash("102"), ActDaftarEventProfile.class);
        assertEquals("102", profile.getIntent().getStringExtra("ID_event"));
    }

    @Test
    public void anEventLinkGoesThroughTheLoginWhenNobodyIsSignedIn() {
        ActLogin login = next(splash("102"), ActLogin.class);
        signInBudi();
        // Both builds reuse the link's intent, so the event id reaches the login screen and goes
        // on to the registration step.
        Robolectric.buildActivity(ActLogin.class, login.getIntent()).setup();
        // onStart of a signed-in login checks the user at once and goes on to the event
        ActLogin again = Robolectric.buildActivity(ActLogin.class, login.getIntent()).setup().get();
        ActDaftarEventProfile profile = awaitNext(again, ActDaftarEventProfile.class);
        assertEquals("102", profile.getIntent().getStringExtra("ID_event"));
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheMainScreen() {
        signInBudi();
        ActMain main = launch(ActMain.class, new Intent().putExtra("dari_act", "ActLogin"));
        main.onBackPressed();
        assertEquals("Jika ingin keluar tekan tombol back 2x!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so the rest of the test runs as usual, while checkExit
        // throws with the exit status, turning System.exit into an exception the catch can
        // inspect.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission permission) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            main.onBackPressed();
            fail("the second back press did not end the app");
        } catch (SecurityException ended) {
            assertEquals("exit 0", ended.getMessage());
        } finally {
            // Restoring the earlier manager in finally keeps the exit trap from reaching later
            // tests, even if an assertion fails.
            System.setSecurityManager(before);
        }
    }
}
