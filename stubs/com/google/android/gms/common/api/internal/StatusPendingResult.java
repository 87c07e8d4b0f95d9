// Stand-in for GMS's StatusPendingResult: a pending result the caller completes itself.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public class StatusPendingResult extends BasePendingResult {

    public StatusPendingResult(GoogleApiClient apiClient) {
    }
}
