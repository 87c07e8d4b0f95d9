// Stand-in for Google sign-in's obfuscated internal helper: the sign-in intent, the account its result carries, and the last signed-in account kept in the app's preferences "google_sign_in".
package c.c.a.a.a.a.d.d;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class i {
    public static final Logger a = new Logger("GoogleSignIn");
    // The application context of the last client built; the account from a sign-in result is kept there
    public static Context b;

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    public static void a(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static void a(Context context, GoogleSignInAccount account) {
        prefs(context).edit().putString("account_id", account.c_4).putString("account_email", account.e)
                .putString("account_name", account.f).apply();
    }

    // The sign-in result carries the account as extras account_id, account_email and account_name; it becomes the last signed-in account
    public static Task<GoogleSignInAccount> a(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String id = data == null ? null : data.getStringExtra("account_id");
        if (id == null) {
            source.setException(new ApiException("no account in the sign-in result"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra("account_email"),
                    data.getStringExtra("account_name"));
            a(b, account);
            source.setResult(account);
        }
        return source.getTask();
    }

    public static GoogleSignInAccount b(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("account_id", null);
        return id == null ? null : new GoogleSignInAccount(id, prefs.getString("account_email", null),
                prefs.getString("account_name", null));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
