// Stand-in for Google sign-in's GoogleSignInOptions with its obfuscated members (p = the default options, l/m/n/o = scopes).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import c.c.a.a.a.a.d.d.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions {
    public static final String l = "email";
    public static final String m = "openid";
    public static final String n = "games_lite";
    public static final String o = "games";
    public static final GoogleSignInOptions p = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList("profile")),
            null, false, false, false, null, null, new HashMap<Integer, a_2>());

    public final ArrayList c;
    public final Account d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final String h;
    public final String i;
    public final ArrayList<a_2> j;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, a_2> extensions) {
        c = scopes;
        d = account;
        e = idTokenRequested;
        f = serverAuthCodeRequested;
        g = forceCodeForRefreshToken;
        h = serverClientId;
        i = hostedDomain;
        j = new ArrayList<>(extensions.values());
    }

    public static Map<Integer, a_2> a(ArrayList<a_2> extensions) {
        Map<Integer, a_2> map = new HashMap<>();
        for (int k = 0; k < extensions.size(); k++) {
            map.put(k, extensions.get(k));
        }
        return map;
    }
}
