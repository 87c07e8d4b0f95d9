// Stand-in for Google sign-in's obfuscated options extension (GoogleSignInOptionsExtensionParcelable); the code only carries it in maps.
package c.c.a.a.a.a.d.d;

public class a_2 {
}
