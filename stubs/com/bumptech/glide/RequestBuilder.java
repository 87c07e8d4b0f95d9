// Stand-in for Glide's RequestBuilder: shows a drawable resource, or a URL fetched as the Picasso stand-in does, in an ImageView.
package com.bumptech.glide;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class RequestBuilder<TranscodeType> {
    Object model;

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String url) {
        model = url;
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else {
            Picasso.get().load((String) model).into(view, null);
        }
    }
}
