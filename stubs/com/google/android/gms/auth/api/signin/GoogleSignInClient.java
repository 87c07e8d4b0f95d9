// Stand-in for Google sign-in's GoogleSignInClient: the app context, the options, an api client and its mode (b(), always the normal one).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInClient {
    private final Context applicationContext;
    private final GoogleSignInOptions options;
    private final GoogleApiClient apiClient = new GoogleApiClient();

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        applicationContext = activity.getApplicationContext();
        this.options = options;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public GoogleApiClient asGoogleApiClient() {
        return apiClient;
    }

    // The implementation mode, 1-based (an internal name in the library too)
    public int b() {
        return 2;
    }
}
