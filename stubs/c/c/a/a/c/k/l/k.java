// Stand-in for GMS's obfuscated StatusPendingResult: a pending result the caller completes itself.
package c.c.a.a.c.k.l;

import c.c.a.a.c.k.e_2;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class k extends BasePendingResult {

    public k(e_2 apiClient) {
    }
}
