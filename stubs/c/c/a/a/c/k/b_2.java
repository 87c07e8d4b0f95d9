// Stand-in for GMS's obfuscated ApiException: a checked failure of a sign-in call.
package c.c.a.a.c.k;

public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
