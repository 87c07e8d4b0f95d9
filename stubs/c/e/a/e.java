// Stand-in for Picasso's Callback; the code always passes none.
package c.e.a;

public interface e {
}
