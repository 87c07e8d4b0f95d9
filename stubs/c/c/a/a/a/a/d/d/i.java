// Stand-in for Google sign-in's internal helper, whose name is obfuscated in the library too: its logger, the sign-in intent, and forgetting the last signed-in account (the app's preferences "google_sign_in").
package c.c.a.a.a.a.d.d;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public class i {
    public static final Logger a = new Logger("GoogleSignIn");

    /**
     * Ignores the options, which the library puts into the intent.
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    public static void a(Context context) {
        context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
