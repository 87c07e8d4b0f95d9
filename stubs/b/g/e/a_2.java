// Stands in for androidx.core.content.ContextCompat (obfuscated b.g.e.a_2).
package b.g.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    /** getDrawable(Context, int) */
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
