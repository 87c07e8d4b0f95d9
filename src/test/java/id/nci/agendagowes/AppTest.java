package id.nci.agendagowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/** Runs the app in Robolectric against a fresh server replacement, with the property pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded users of the server replacement: Budi has registrations in every state, Andi none. */
    public static final String BUDI = "100000000000000000001";
    public static final String ANDI = "100000000000000000003";

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, so tests never clash on a fixed one; z.b then sends every
        // app URL to this server.
        System.setProperty("agendagowes.server", "http://127.0.0.1:" + ReplacementServer.start(0));
    }

    @After
    public void stopServer() {
        // replies still on their way belong to this test's screens, not to the next test's
        b.r.z.d(context()).cancelAll(request -> true);
        ReplacementServer.stop();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a seeded user in, as the sign-in service would have left it. */
    public static void signIn(String id, String name, String email) {
        // Commit writes synchronously, so the account is stored before the activity under test
        // reads it.
        context().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).edit()
                .putString("account_id", id).putString("account_name", name).putString("account_email", email).commit();
    }

    public static void signInBudi() {
        signIn(BUDI, "Budi Santoso", "budi@example.com");
    }

    /** Runs the main looper until the condition holds, while the requests go out and come back. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is in wall-clock time, because the replies come from network threads, not from
        // the paused main looper.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // The short sleep gives the network threads time to deliver between idles.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // Setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(cls, intent.setClass(context(), cls)).setup().get();
    }

    /** The activity that from started last, checked for its class and launched as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity started from " + from.getClass().getSimpleName());
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until from starts an activity, then checks and launches it. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> cls) {
        Intent[] seen = new Intent[1];
        // Peek leaves the intent in place for next to consume.
        waitUntil(cls.getSimpleName() + " to start", () -> (seen[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return next(from, cls);
    }

    /** Every text a shown view holds, joined with new lines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are invisible or gone are left out with all their children, so the text
        // matches what a user sees.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Records the URLs of the app's requests as they reach the given point (queued, finished). */
    public static List<String> requests(int point) {
        List<String> urls = new ArrayList<>();
        // Events arrive on the queue's threads, so every access to the list locks it; the listener
        // stays on this application's queue for the rest of the test.
        b.r.z.d(context()).addRequestEventListener((request, event) -> {
            if (event == point) synchronized (urls) { urls.add(request.getUrl()); }
        });
        return urls;
    }

    public static boolean requested(List<String> urls, String part) {
        // Locks the same list as the listener does.
        synchronized (urls) { return urls.stream().anyMatch(u -> u.contains(part)); }
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static void waitForText(Activity activity, String text) {
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> texts(activity).contains(text));
    }
}
