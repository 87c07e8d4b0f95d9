// Stand-in for Glide's obfuscated entry point (c.b.a.c_2): a request manager for an activity (a) or a context (c).
package c.b.a;

import android.app.Activity;
import android.content.Context;

public class c_2 {

    public static j a(Activity activity) {
        return new j();
    }

    public static j c(Context context) {
        return new j();
    }
}
