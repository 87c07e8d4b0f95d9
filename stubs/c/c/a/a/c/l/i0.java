// Stand-in for GMS's obfuscated result-to-Void converter (PendingResultUtil): a result maps to no value.
package c.c.a.a.c.l;

public class i0 {
}
