// Stand-in for GMS's GoogleApiClient: there is no remote side, so an executed call (sign-out) succeeds at once.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class GoogleApiClient {

    public <T extends BasePendingResult> T execute(T call) {
        call.setResult(Status.RESULT_SUCCESS);
        return call;
    }
}
