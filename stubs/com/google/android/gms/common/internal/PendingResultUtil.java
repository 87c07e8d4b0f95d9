// Stand-in for GMS's PendingResultUtil; a (an internal name in the library too) is the default converter of a failed status into an ApiException.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class PendingResultUtil {

    public interface StatusConverter {
        ApiException convert(Status status);
    }

    public static final StatusConverter a = status -> new ApiException("status " + status.getStatusCode());
}
