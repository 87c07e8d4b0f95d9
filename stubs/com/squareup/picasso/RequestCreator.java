// Stand-in for Picasso's RequestCreator: fetches a URL (after the agendagowes.server rewrite) on a background thread and shows it in an ImageView.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestCreator {
    // The URL each image view waits for, so a late image does not land in a recycled view
    private static final Map<ImageView, String> wanted = new WeakHashMap<>();
    private final String url;

    RequestCreator(String url) {
        this.url = url;
    }

    public void into(final ImageView target, Callback callback) {
        wanted.put(target, url);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(b.r.z.b(url)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("Picasso", "image " + url + ": " + e);
            }
            final Bitmap image = bitmap;
            main.post(() -> {
                if (image != null && url.equals(wanted.get(target))) {
                    target.setImageBitmap(image);
                }
            });
        }).start();
    }
}
