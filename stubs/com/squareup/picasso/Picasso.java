// Stand-in for Picasso's entry point: the shared instance (get()) starts a request for a URL.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso instance = new Picasso();

    public static Picasso get() {
        return instance;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
