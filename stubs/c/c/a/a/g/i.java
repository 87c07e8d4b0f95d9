// Stand-in for GMS's obfuscated Task: a result or a failure, and the listeners told when it completes.
package c.c.a.a.g;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i<T> {
    T result;
    Exception failure;
    boolean complete;
    final List<Runnable> pending = new ArrayList<>();

    public <X extends Throwable> T a(Class<X> failureType) throws X {
        if (failureType.isInstance(failure)) {
            throw failureType.cast(failure);
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    public i<T> a(Executor executor, a_2<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.a(this));
        if (complete) {
            call.run();
        } else {
            pending.add(call);
        }
        return this;
    }

    void c(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        complete = true;
        for (Runnable call : pending) {
            call.run();
        }
        pending.clear();
    }
}
