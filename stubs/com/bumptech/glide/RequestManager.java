// Stand-in for Glide's RequestManager: starts a request for a URL or for a GIF.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class RequestManager {

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>().load(url);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>();
    }
}
