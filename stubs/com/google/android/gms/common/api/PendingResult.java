// Stand-in for GMS's PendingResult: only its StatusListener, told a call's status when it completes.
package com.google.android.gms.common.api;

public abstract class PendingResult {

    public interface StatusListener {
        void onComplete(Status status);
    }
}
