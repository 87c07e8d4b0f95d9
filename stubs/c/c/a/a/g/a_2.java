// Stand-in for GMS's obfuscated OnCompleteListener.
package c.c.a.a.g;

public interface a_2<T> {
    void a(i<T> task);
}
