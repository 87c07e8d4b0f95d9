// Stand-in for Glide's obfuscated RequestBuilder: shows a drawable resource, or a URL fetched as the Picasso stand-in (c.e.a.y) does, in an ImageView.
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
            new c.e.a.y((String) model).a(view, null);
        }
    }
}
