// Stand-in for the merged static helpers b.r.z: Volley's request queue, Google sign-in's account look-ups, checkNotNull, and the ticket image helpers (preview, save, share).
package b.r;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import c.a.b.p;
import c.c.a.a.c.k.b_2;
import c.c.a.a.g.c_2;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class z {
    private static Context queueContext;
    private static p queue;
    // The URL each image view waits for, so a late image does not land in a recycled view
    private static final Map<ImageView, String> wanted = new WeakHashMap<>();

    // One started queue per application; every URL goes through b(String)
    public static synchronized p d(Context context) {
        Context app = context.getApplicationContext();
        if (queue == null || queueContext != app) {
            if (queue != null) {
                queue.stop();
            }
            queue = new p(new DiskBasedCache(new File(app.getCacheDir(), "volley")), new BasicNetwork(new HurlStack(z::b)));
            queue.start();
            queueContext = app;
        }
        return queue;
    }

    // Replaces the URL's scheme and host with the system property agendagowes.server when it is set
    private static String b(String url) {
        String server = System.getProperty("agendagowes.server");
        return server == null || url == null ? url : url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", server);
    }

    // Fetches the image at url on a background thread and shows it in view on the main thread
    public static void c(final String url, final ImageView view) {
        wanted.put(view, url);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(b(url)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("z", "image " + url + ": " + e);
            }
            final Bitmap image = bitmap;
            main.post(() -> {
                if (image != null && url.equals(wanted.get(view))) {
                    view.setImageBitmap(image);
                }
            });
        }).start();
    }

    public static GoogleSignInAccount a(Context context) {
        return c.c.a.a.a.a.d.d.i.b(context);
    }

    // The sign-in result carries the account as extras account_id, account_email and account_name; it becomes the last signed-in account
    public static c.c.a.a.g.i<GoogleSignInAccount> a(Intent data) {
        c_2<GoogleSignInAccount> source = new c_2<>();
        String id = data == null ? null : data.getStringExtra("account_id");
        if (id == null) {
            source.a(new b_2("no account in the sign-in result"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra("account_email"),
                    data.getStringExtra("account_name"));
            c.c.a.a.a.a.d.d.i.a(c.c.a.a.a.a.d.d.i.b, account);
            source.b(account);
        }
        return source.a;
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    // Draws the ticket view into the preview image
    public static void a(View ticket, ImageView preview) {
        int width = ticket.getWidth();
        int height = ticket.getHeight();
        if (width == 0 || height == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            ticket.measure(unspecified, unspecified);
            width = ticket.getMeasuredWidth();
            height = ticket.getMeasuredHeight();
            ticket.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ticket.draw(new Canvas(bitmap));
        preview.setImageBitmap(bitmap);
    }

    // Saves the preview image to the gallery
    public static void a(Context context, ImageView preview) {
        Uri saved = save(context, preview);
        Toast.makeText(context, saved != null ? "Tiket tersimpan di galeri" : "Tiket gagal disimpan", Toast.LENGTH_SHORT).show();
    }

    // Shares the preview image, with the event name as text
    public static void a(Context context, ImageView preview, String eventName) {
        Uri saved = save(context, preview);
        if (saved == null) {
            Toast.makeText(context, "Tiket gagal dibagikan", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, saved).putExtra(Intent.EXTRA_TEXT, eventName)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "Bagikan tiket"));
    }

    private static Uri save(Context context, ImageView preview) {
        Bitmap bitmap = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "tiket_" + System.currentTimeMillis(), null);
        return saved == null ? null : Uri.parse(saved);
    }
}
