// Stand-in for GMS's BasePendingResult: holds a call's result and tells a status listener the result's status.
package com.google.android.gms.common.api.internal;

import c.c.a.a.c.k.i;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult {

    public interface StatusListener {
        void a(Status status);
    }

    private i result;

    public void a(i result) {
        this.result = result;
    }

    // Every call here is completed when it is made, so the listener hears at once
    public void a(StatusListener listener) {
        listener.a((Status) result);
    }
}
