// Stand-in for GMS's BasePendingResult: holds a call's result and tells its status listeners once it is set.
package com.google.android.gms.common.api.internal;

import c.c.a.a.c.k.i;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePendingResult {

    public interface StatusListener {
        void a(Status status);
    }

    private i result;
    private final List<StatusListener> listeners = new ArrayList<>();

    public void a(i result) {
        this.result = result;
        for (StatusListener listener : listeners) {
            listener.a((Status) result);
        }
        listeners.clear();
    }

    public void a(StatusListener listener) {
        if (result != null) {
            listener.a((Status) result);
        } else {
            listeners.add(listener);
        }
    }
}
