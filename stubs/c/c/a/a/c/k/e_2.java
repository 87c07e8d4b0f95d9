// Stand-in for GMS's obfuscated GoogleApiClient: there is no remote side, so an executed call (sign-out) succeeds at once.
package c.c.a.a.c.k;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class e_2 {

    public <T extends BasePendingResult> T a(T call) {
        call.a((i) Status.f);
        return call;
    }
}
