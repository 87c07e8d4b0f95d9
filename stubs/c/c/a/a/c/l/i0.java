// Stand-in for GMS's result-to-Void converter of PendingResultUtil, an internal class with no public name: a result maps to no value.
package c.c.a.a.c.l;

public class i0 {
}
