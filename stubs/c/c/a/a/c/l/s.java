// Stand-in for GMS's obfuscated PendingResultUtil; a is the default converter of a failed status into an ApiException.
package c.c.a.a.c.l;

import com.google.android.gms.common.api.Status;

public class s {

    public interface b_2 {
        Exception a(Status status);
    }

    public static final b_2 a = status -> new c.c.a.a.c.k.b_2("status " + status.a);
}
