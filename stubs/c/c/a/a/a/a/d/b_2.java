// Stand-in for Google sign-in's obfuscated GoogleSignInClient: the app context (a), the options (c_4), an api client (g) and its mode (b(), always the normal one).
package c.c.a.a.a.a.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public class b_2 {
    public final Context a;
    public final GoogleSignInOptions c_4;
    public final GoogleApiClient g = new GoogleApiClient();

    public b_2(Activity activity, GoogleSignInOptions options) {
        a = activity.getApplicationContext();
        c_4 = options;
        c.c.a.a.a.a.d.d.i.b = a;
    }

    public int b() {
        return 2;
    }
}
