// The app's merged static helpers b.r.z: the request queue (with the agendagowes.server setting), the sign-in account look-ups handed on to the sign-in stand-in, checkNotNull, and the ticket image (preview, save, share).
package b.r;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.io.File;

public class z {
    private static Context queueContext;
    private static RequestQueue queue;

    // One started queue per application; every URL goes through b(String)
    public static synchronized RequestQueue d(Context context) {
        Context app = context.getApplicationContext();
        // A queue bound to another application context is replaced, and the old one is stopped
        // first so its dispatcher threads end.
        if (queue == null || queueContext != app) {
            if (queue != null) {
                queue.stop();
            }
            // The HurlStack rewrites every URL through b, so the property applies to each request
            // of this queue, whatever URL the caller built.
            queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")), new BasicNetwork(new HurlStack(z::b)));
            queue.start();
            queueContext = app;
        }
        return queue;
    }

    // Replaces the URL's scheme and host with the system property agendagowes.server when it is set, and
    // encodes a space as a phone's HTTP stack does; the image loaders fetch through it too
    public static String b(String url) {
        String server = System.getProperty("agendagowes.server");
        return server == null || url == null ? url : url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", server).replace(" ", "%20");
    }

    public static GoogleSignInAccount a(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public static Task<GoogleSignInAccount> a(Intent data) {
        return GoogleSignIn.getSignedInAccountFromIntent(data);
    }

    /**
     * Returns the reference so the check can sit inside an expression.
     */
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
        // A view not yet laid out has zero size, and createBitmap throws on zero; the view is
        // measured at its natural size and laid out at the origin first.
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
        // Without the read grant, the chosen app could not open the saved image.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, saved).putExtra(Intent.EXTRA_TEXT, eventName)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "Bagikan tiket"));
    }

    private static Uri save(Context context, ImageView preview) {
        // The preview must hold a BitmapDrawable, as setImageBitmap in a(View, ImageView) leaves
        // it; any other drawable throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // insertImage returns null when the write fails; the millisecond time in the title keeps
        // titles of separate saves apart.
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "tiket_" + System.currentTimeMillis(), null);
        return saved == null ? null : Uri.parse(saved);
    }
}
