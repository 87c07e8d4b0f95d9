// Stand-in for GMS's obfuscated TaskCompletionSource: completes its task a with a result (b) or a failure (a).
package c.c.a.a.g;

public class c_2<T> {
    public final i<T> a = new i<>();

    public void b(T result) {
        a.c(result, null);
    }

    public void a(Exception failure) {
        a.c(null, failure);
    }
}
