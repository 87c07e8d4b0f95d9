// Stand-in for Picasso's RequestCreator: shows a URL (fetched after the agendagowes.server rewrite) in an ImageView.
package c.e.a;

import android.widget.ImageView;

public class y {
    private final String url;

    public y(String url) {
        this.url = url;
    }

    public void a(ImageView target, e callback) {
        b.r.z.c(url, target);
    }
}
