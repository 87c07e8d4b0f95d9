// Stand-in for GMS's obfuscated Result interface (com.google.android.gms.common.api.Result).
package c.c.a.a.c.k;

public interface i {
}
