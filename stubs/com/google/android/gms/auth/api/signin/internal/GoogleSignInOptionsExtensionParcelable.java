// Stand-in for Google sign-in's GoogleSignInOptionsExtensionParcelable; the code only carries it in maps.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
}
