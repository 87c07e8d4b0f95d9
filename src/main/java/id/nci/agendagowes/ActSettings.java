/*
 * Hosts the settings menu. It resolves the signed-in account, builds a Google sign-in client from
 * a copy of the default sign-in options, and wires each row to a destination screen. Logout signs
 * out through that client and, once the sign-out task completes, restarts ActMain with CLEAR_TOP.
 * Every other row starts its screen and finishes this one, and both back paths return to ActMain.
 * googleId, set from the account, is passed on by the Strava row.
 */
package id.nci.agendagowes;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import c.c.a.a.a.a.d.d.i;
import c.c.a.a.a.a.d.d.j;
import c.c.a.a.c.l.h0;
import c.c.a.a.c.l.i0;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ActSettings extends AppCompatActivity {

    public ImageView backButton ;
    public RelativeLayout logoutLayout, profileLayout, stravaLayout, privacyLayout, termsLayout, contactLayout ;
    public Activity activity ;
    public GoogleSignInClient signInClient ;
    public GoogleSignInAccount account ;
    public String googleId ;
    public TextView versionText ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);

        activity = this ;
        backButton = findViewById(R.id.ivBack) ;

        logoutLayout = findViewById(R.id.rlLogout) ;
        profileLayout = findViewById(R.id.rlProfile) ;
        stravaLayout = findViewById(R.id.rlIntegrasi_strava) ;
        privacyLayout = findViewById(R.id.rlKebijakan_privasi) ;
        termsLayout = findViewById(R.id.rlSyarat_ketentuan) ;
        contactLayout = findViewById(R.id.rlHubungi_kami) ;
        versionText = findViewById(R.id.tvVersion_code) ;


        //get google account
        account = z.a(activity);
        // Without an account the login screen is started with this screen's name as "dari_act",
        // and googleId is left null.
        if (account != null){
            googleId = account.getId();
        } else {
            Intent intent =new Intent(activity,ActLogin.class);
            intent.putExtra("dari_act","ActSettings") ;
            activity.startActivity(intent);
            activity.finish();
        }

        //set intent back to ActMain.java
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentBack = new Intent(activity, ActMain.class) ;
                intentBack.putExtra("dari_act","ActSettings") ;
                activity.startActivity(intentBack);
                finish();
            }
        });


        //untuk logout account google
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        z.a(defaultOptions);
        ArrayList scopeList = defaultOptions.getScopes();
        // Putting the scopes in a HashSet drops duplicates before the adjustments below, so adding
        // a scope that is already present has no effect.
        HashSet scopes = new HashSet<>(scopeList);
        boolean serverAuthCodeRequested = defaultOptions.isServerAuthCodeRequested();
        boolean forceCodeForRefreshToken = defaultOptions.isForceCodeForRefreshToken();
        boolean idTokenRequested = defaultOptions.isIdTokenRequested();
        String serverClientId = defaultOptions.getServerClientId();
        Account presetAccount = defaultOptions.getAccount();
        String hostedDomain = defaultOptions.i;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.a(defaultOptions.getExtensions());
        scopes.add(GoogleSignInOptions.l);
        // When both o and n are in the set, n is removed and o is kept; with only one of them
        // present the set is unchanged.
        if (scopes.contains(GoogleSignInOptions.o) && scopes.contains(GoogleSignInOptions.n)) {
            scopes.remove(GoogleSignInOptions.n);
        }
        if (idTokenRequested && (presetAccount == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.m);
        }
        // The set goes back into a list for the constructor; HashSet iteration order is
        // unspecified, so the scope order in gso may differ from the default's.
        ArrayList requestedScopes = new ArrayList<>(scopes);
        GoogleSignInOptions gso = new GoogleSignInOptions(3, requestedScopes, presetAccount, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);
        z.a(gso);
        // signInClient is built once here and read by the logout handler, so it must be set before
        // any click.
        signInClient = GoogleSignIn.getClient(activity, gso);


        //logout dari akun google dan langsung pindah ke act main
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-out goes through the client's GoogleApiClient. A pending result is
                // produced, an h0 listener holding it and a TaskCompletionSource is attached, and
                // completion of that source's task triggers navigation.
                GoogleSignInClient client = signInClient;
                GoogleApiClient apiClient = client.asGoogleApiClient();
                Context context = client.getApplicationContext();
                // When client.b() returns 3, the result is completed at once with RESULT_SUCCESS
                // and no call is made; any other value executes a j request on the api client.
                int signOutLocally = client.b() == 3 ? 1 : 0;
                i.a.d("Signing out");
                i.a(context);
                BasePendingResult result;
                if (signOutLocally != 0) {
                    Status status = Status.RESULT_SUCCESS;
                    z.a(status, "Result must not be null");
                    result = new StatusPendingResult(apiClient);
                    result.setResult(status);
                } else {
                    result = apiClient.execute(new j(apiClient));
                }
                i0 resultConverter = new i0();
                PendingResultUtil.StatusConverter statusMapper = PendingResultUtil.a;
                TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
                result.addStatusListener(new h0(result, taskSource, resultConverter, statusMapper));
                Task<Void> signOutTask = taskSource.getTask();
                // onComplete runs on success and on failure alike, so the user is sent to ActMain
                // however sign-out ends.
                OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Intent intentLogout = new Intent(activity, ActMain.class);
                        intentLogout.putExtra("dari_act","ActMain") ;
                        // CLEAR_TOP removes the activities above an existing ActMain in the task,
                        // so back from ActMain does not return into settings.
                        intentLogout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) ;
                        startActivity(intentLogout);
                        activity.finish();
                    }
                };
                // The MAIN_THREAD executor keeps the activity launch and finish on the UI thread.
                signOutTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
            }
        });

        //untuk ke profile page
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like each row below, this finishes settings after starting the next screen, so
                // settings is not left beneath it.
                Intent intetProfile = new Intent(activity, ActProfile.class) ;
                startActivity(intetProfile);
                finish();
                                      }
        });

        //untuk ke strava page
        stravaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentStrava = new Intent(activity, ActStravaSetApi.class) ;
                // ActStravaSetApi receives the Google id, plus an "act" extra that names this
                // screen as the caller.
                intentStrava.putExtra("id_google", googleId) ;
                intentStrava.putExtra("act","ActSettings");
                startActivity(intentStrava);
                finish();
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentPrivacy = new Intent(activity, ActKebijakanPrivasi.class) ;
                startActivity(intentPrivacy);
                finish();
            }
        });

        termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTerms = new Intent(activity, ActSyaratDanKetentuan.class) ;
                startActivity(intentTerms);
                finish();
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentContact = new Intent(activity, ActHubungiKami.class) ;
                startActivity(intentContact);
                finish();
            }
        });

        //tampilkan versi aplikasi
        versionText.setText("1.3.1");


    }



    //override untuk back page
    @Override
    public void onBackPressed() {
        // This takes the same route as the back arrow: ActMain is started with "dari_act" set to
        // "ActSettings", and settings finishes.
        Intent intentBack = new Intent(activity, ActMain.class) ;
        intentBack.putExtra("dari_act","ActSettings") ;
        activity.startActivity(intentBack);
        finish();
    }
}
