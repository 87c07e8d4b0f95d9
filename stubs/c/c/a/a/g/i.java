// Stand-in for GMS's obfuscated Task: a result or a failure, handed to the listeners once it is complete.
package c.c.a.a.g;

import java.util.concurrent.Executor;

public class i<T> {
    T result;
    Exception failure;

    public <X extends Throwable> T a(Class<X> failureType) throws X {
        if (failureType.isInstance(failure)) {
            throw failureType.cast(failure);
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    // Every task here is complete before a listener is added
    public i<T> a(Executor executor, a_2<T> listener) {
        executor.execute(() -> listener.a(this));
        return this;
    }

    void c(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }
}
