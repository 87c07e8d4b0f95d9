// Stand-in for GMS's Task: a result or a failure, handed to the listeners once it is complete.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class Task<TResult> {
    TResult result;
    Exception failure;

    public <X extends Throwable> TResult getResult(Class<X> failureType) throws X {
        if (failureType.isInstance(failure)) {
            throw failureType.cast(failure);
        }
        if (failure != null) {
            // A plain RuntimeException, where the library throws RuntimeExecutionException.
            throw new RuntimeException(failure);
        }
        return result;
    }

    // Every task here is complete before a listener is added
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    void complete(TResult result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }
}
