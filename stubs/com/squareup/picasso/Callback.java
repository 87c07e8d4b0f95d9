// Stand-in for Picasso's Callback; the code always passes none.
package com.squareup.picasso;

public interface Callback {
}
