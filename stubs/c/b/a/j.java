// Stand-in for Glide's RequestManager: starts a request for a URL (a) or for a GIF (e).
package c.b.a;

import android.graphics.drawable.Drawable;

public class j {

    public i<Drawable> a(String url) {
        return new i<Drawable>().b(url);
    }

    public i<c.b.a.n.p.f.c_2> e() {
        return new i<>();
    }
}
