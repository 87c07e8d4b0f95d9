// Stand-in for Glide's GifDrawable; only used as the type of a GIF request.
package com.bumptech.glide.load.resource.gif;

public class GifDrawable {
}
