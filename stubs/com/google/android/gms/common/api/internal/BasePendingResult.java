// Stand-in for GMS's BasePendingResult: holds a call's result and tells a status listener the result's status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult extends PendingResult {

    private Result result;

    public void setResult(Result result) {
        this.result = result;
    }

    // Every call here is completed when it is made, so the listener hears at once
    public void addStatusListener(StatusListener listener) {
        listener.onComplete((Status) result);
    }
}
