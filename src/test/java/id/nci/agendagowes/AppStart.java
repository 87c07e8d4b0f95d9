/*
 * Walks the launch path once under Robolectric: the splash screen, the login it routes to, a
 * sign-in result fed back by hand, and Home once its events have loaded. Native graphics mode
 * makes drawing give real pixels, so each screen saved by show is a usable image.
 */
package id.nci.agendagowes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn test -Dtest=AppStart): launches ActSplashScreen as Android would, lets its
 * timer end, signs in on the screen it routes to and opens Home; each screen reached is printed
 * with its texts and saved as a screenshot under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    /**
     * Counts saved screens so file names keep their order, as 1-ActSplashScreen.png,
     * 2-ActLogin.png, 3-ActMain.png.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        Activity splash = launch(ActSplashScreen.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        show(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ActLogin login = next(splash, ActLogin.class);
        show(login);
        login.signInButton.performClick();
        // The sign-in button started an activity for a result; receiveResult hands RESULT_OK back
        // with the account extras as if that screen had answered.
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("account_id", BUDI).putExtra("account_name", "Budi Santoso").putExtra("account_email", "budi@example.com"));
        ActMain main = awaitNext(login, ActMain.class);
        waitForText(main, "Gowes Pagi Bandung");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(main);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + "\n" + texts(root));
        // A decor view not yet laid out measures 0, so 480 by 800 is used to keep createBitmap
        // from failing on a zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480, height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first keeps parts the views leave undrawn from saving as transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++shown + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
