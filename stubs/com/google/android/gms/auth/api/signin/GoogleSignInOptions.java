// Stand-in for Google sign-in's GoogleSignInOptions (l/m/n/o = the scopes, i = the hosted domain, a = the extensions map and the constructor: internal names in the library too).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Scopes here are plain strings such as "email", where the library uses Scope objects.
 */
public class GoogleSignInOptions {
    public static final String l = "email";
    public static final String m = "openid";
    public static final String n = "games_lite";
    public static final String o = "games";
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList("profile")),
            null, false, false, false, null, null, new HashMap<Integer, GoogleSignInOptionsExtensionParcelable>());

    private final ArrayList scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    public final String i;
    private final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;

    /**
     * The version argument is ignored here, while the library keeps it.
     */
    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions) {
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        i = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
    }

    public ArrayList getScopes() {
        return scopes;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    public boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public ArrayList<GoogleSignInOptionsExtensionParcelable> getExtensions() {
        return extensions;
    }

    /**
     * Each extension is keyed by its list index, 0 upward, where the library keys it by its type,
     * so two extensions of one type both stay here.
     */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> a(ArrayList<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        for (int k = 0; k < extensions.size(); k++) {
            map.put(k, extensions.get(k));
        }
        return map;
    }
}
