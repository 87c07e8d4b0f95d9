// Stand-in for Google sign-in's GoogleSignIn: a client for the options, the account a sign-in result carries, and the last signed-in account kept in the app's preferences "google_sign_in".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    // The application context of the last client built; the account from a sign-in result is kept there
    private static Context clientContext;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        GoogleSignInClient client = new GoogleSignInClient(activity, options);
        clientContext = client.getApplicationContext();
        return client;
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("account_id", null);
        return id == null ? null : new GoogleSignInAccount(id, prefs.getString("account_email", null),
                prefs.getString("account_name", null));
    }

    // The sign-in result carries the account as extras account_id, account_email and account_name; it becomes the last signed-in account
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String id = data == null ? null : data.getStringExtra("account_id");
        if (id == null) {
            source.setException(new ApiException("no account in the sign-in result"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra("account_email"),
                    data.getStringExtra("account_name"));
            // Needs getClient to have run first or this throws, where the library's call needs no
            // client.
            prefs(clientContext).edit().putString("account_id", account.getId()).putString("account_email", account.getEmail())
                    .putString("account_name", account.getDisplayName()).apply();
            source.setResult(account);
        }
        return source.getTask();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
