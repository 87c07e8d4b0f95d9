/*
 * Signs the user in with Google and then checks the account with the server. onCreate builds
 * sign-in options from the defaults plus one added scope, creates the sign-in client, and makes
 * the button launch the sign-in intent under request code 101. onStart and onActivityResult each
 * pass an account they obtain to checkUser, which POSTs the account id, email and display name.
 * The server's answer goes to LoginResponseHandler and errors go to LoginErrorListener. The back
 * key is ignored on this screen.
 */
package id.nci.agendagowes;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.agenda.ui.GoogleLoginRequest;
import app.agenda.ui.LoginErrorListener;
import app.agenda.ui.LoginResponseHandler;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import c.c.a.a.a.a.d.i;

import com.android.volley.Request;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * Activity that shows the Google sign-in button and checks the signed-in
 * user with the server.
 */
public class ActLogin extends AppCompatActivity {

    public GoogleSignInClient signInClient;
    public SignInButton signInButton;

    public String sourceAct;

    public Activity activity;

    public String userCheckUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        activity = this;

        signInButton = findViewById(R.id.sign_in_button);

        // Relabels the button by treating its first child as a TextView; the cast throws
        // ClassCastException if that child is another kind of view.
        TextView googleTextView = (TextView) signInButton.getChildAt(0);

        googleTextView.setText("Sign In Google");

        // Builds the sign-in options from the default ones with one extra scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        z.a(defaultOptions);
        ArrayList defaultScopes = defaultOptions.getScopes();
        // Copying the default scopes into a HashSet makes adding a scope that is already present a
        // no-op, and the order is not kept.
        HashSet scopes = new HashSet<>(defaultScopes);
        // The remaining default settings are copied unchanged, so the new options differ from the
        // defaults only in their scope set.
        boolean serverCodeFlag = defaultOptions.isServerAuthCodeRequested();
        boolean refreshFlag = defaultOptions.isForceCodeForRefreshToken();
        boolean tokenFlag = defaultOptions.isIdTokenRequested();
        String clientIdOption = defaultOptions.getServerClientId();
        Account account = defaultOptions.getAccount();
        String domainOption = defaultOptions.i;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.a(defaultOptions.getExtensions());
        scopes.add(GoogleSignInOptions.l);
        // Both checks run after l has been added. The set is therefore never empty at the second
        // check, so m is added whenever an id token is requested, whatever the account.
        if (scopes.contains(GoogleSignInOptions.o) && scopes.contains(GoogleSignInOptions.n)) {
            scopes.remove(GoogleSignInOptions.n);
        }
        if (tokenFlag && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.m);
        }
        // The adjusted set is turned back into a list because the constructor takes a list of
        // scopes.
        ArrayList scopeList = new ArrayList<>(scopes);
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, scopeList, account, tokenFlag,
                serverCodeFlag, refreshFlag, clientIdOption, domainOption, extensions);

        z.a(signInOptions);
        signInClient = GoogleSignIn.getClient(this, signInOptions);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GoogleSignInClient client = ActLogin.this.signInClient;
                Context context = client.getApplicationContext();
                Intent signInIntent;
                // Picks the sign-in intent for the available implementation
                switch (i.a[client.b() - 1]) {
                    case 1:
                        {
                            GoogleSignInOptions options = client.getApiOptions();
                            c.c.a.a.a.a.d.d.i.a.d("getFallbackSignInIntent()");
                            signInIntent = c.c.a.a.a.a.d.d.i.a(context, options);
                            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        }
                    case 2:
                        signInIntent = c.c.a.a.a.a.d.d.i.a(context, client.getApiOptions());
                        break;
                    default:
                        {
                            GoogleSignInOptions options = client.getApiOptions();
                            c.c.a.a.a.a.d.d.i.a.d("getNoImplementationSignInIntent()");
                            signInIntent = c.c.a.a.a.a.d.d.i.a(context, options);
                            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                        }
                }
                // 101 is the request code that onActivityResult checks; a launch under any other
                // code would be ignored there.
                startActivityForResult(signInIntent, 101);
            }
        });
    }

    /**
     * Empty and without super, so the back key leaves the user on this screen.
     */
    @Override
    public void onBackPressed() {
        // Disable back press in login activity.
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible. When z.a(this) returns an account it
        // is checked at once without the button being pressed; otherwise only a debug log line is
        // written.
        GoogleSignInAccount signInAccount = z.a(this);

        if (signInAccount != null) {
            checkUser(signInAccount);

        } else {
            Log.d("AndroidClarified", "Not logged in");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result under request code 101 is handled; a cancelled sign-in falls
        // through with nothing done.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            try {
                // An ApiException from getResult is caught and ignored, so a failed sign-in leaves
                // the screen unchanged and shows no message.
                GoogleSignInAccount signInAccount = z.a(data).getResult(ApiException.class);

                checkUser(signInAccount);

            } catch (ApiException apiException) {
            }
        }
    }

    public final void checkUser(GoogleSignInAccount signInAccount) {

        final String userId = signInAccount.getId();
        final String userName = signInAccount.getDisplayName();
        final String userEmail = signInAccount.getEmail();

        // userCheckUrl is recorded, but the request below is built with the same address written
        // out as a literal.
        userCheckUrl = "https://api.cycling-events.example/user/check_user";

        // The request carries the account id, email and display name. getEmail and getDisplayName
        // can return null when the email or profile scope was not granted.
        GoogleLoginRequest googleLoginRequest = new GoogleLoginRequest(this,
                Request.Method.POST,
                "https://api.cycling-events.example/user/check_user",
                new LoginResponseHandler(this),
                new LoginErrorListener(this),
                userId, userEmail, userName);

        z.d(activity).add(googleLoginRequest);
    }
}
