// Stand-in for Google sign-in's synthetic switch map (no public name): client mode 1 = fallback intent, 2 = normal intent, 3 = no implementation.
package c.c.a.a.a.a.d;

public class i {
    public static final int[] a = {1, 2, 3};
}
