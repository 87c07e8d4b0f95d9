// Stand-in for Google sign-in's GoogleSignInAccount: the signed-in user's id (c_4), e-mail (e) and name (f).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String c_4;
    public final String e;
    public final String f;

    public GoogleSignInAccount(String id, String email, String displayName) {
        c_4 = id;
        e = email;
        f = displayName;
    }

    public String getId() {
        return c_4;
    }

    public String getDisplayName() {
        return f;
    }

    public String getEmail() {
        return e;
    }
}
