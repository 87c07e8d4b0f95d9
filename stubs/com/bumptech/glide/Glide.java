// Stand-in for Glide's entry point: a request manager for an activity or a context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {

    /**
     * A fresh manager each call, not tied to the activity's lifecycle as in Glide.
     */
    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
