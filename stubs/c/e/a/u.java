// Stand-in for Picasso's obfuscated entry point (c.e.a.u): the shared instance (a()) starts a request for a URL.
package c.e.a;

public class u {
    private static final u instance = new u();

    public static u a() {
        return instance;
    }

    public y a(String url) {
        return new y(url);
    }
}
