// Stand-in for Glide's obfuscated RequestBuilder: shows a URL (fetched after the agendagowes.server rewrite) or a drawable resource in an ImageView.
package c.b.a;

import android.widget.ImageView;

public class i<T> {
    Object model;

    public i<T> a(Integer resourceId) {
        model = resourceId;
        return this;
    }

    i<T> b(String url) {
        model = url;
        return this;
    }

    public void a(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else {
            b.r.z.c((String) model, view);
        }
    }
}
