// Stand-in for Google sign-in's sign-out call, an internal class with no public name: a pending result completed when the client executes it.
package c.c.a.a.a.a.d.d;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class j extends BasePendingResult {

    public j(GoogleApiClient apiClient) {
    }
}
