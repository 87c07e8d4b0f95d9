/*
 * Receives the redirect that ends Strava authorization and pulls the code query value out of the
 * intent data. When the done button is tapped, it queues a StravaCodeRequest built with this
 * activity. doneFlag records that tap: until it is set, both back paths only show a toast, and
 * afterwards they open ActSettings and finish.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.StravaCodeListener;
import app.agenda.ui.StravaErrorListener;
import app.agenda.ui.StravaCodeRequest;

public class ActStravaGetCode extends AppCompatActivity {

    public Activity activity ;
    public ImageView backButton, checkImage ;
    public Button doneButton ;
    /**
     * Kept as the strings "false" and "true"; checkDoneStatus compares against "false" exactly.
     */
    public String doneFlag = "false" ;

    public GoogleSignInAccount account ;
    public String authCode, googleId ;

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key never closes this screen on its own; it only
        // goes through checkDoneStatus.
        AppSession.clear();

        checkDoneStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_strava_get_code);

        activity = this ;
        backButton = findViewById(R.id.ivBack) ;
        checkImage = findViewById(R.id.ivCentang) ;
        doneButton = findViewById(R.id.btnSelesai) ;

        RequestBuilder<GifDrawable> requestBuilder = Glide.with(activity).asGif();
        requestBuilder.load(R.drawable.gif_centang_line_hijau);
        requestBuilder.into(checkImage);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                handleBack(ActStravaGetCode.this);
            }
        });

        //get google account
        account = z.a(activity);
        // Without an account googleId stays null, and the screen still loads.
        if (account != null){
            googleId = account.getId() ;
        }

        //get uri setelah otentikasi/ic code
        Uri intentUri = getIntent().getData() ;

        //if have uri after
        if (intentUri != null && intentUri.isHierarchical() && intentUri.getQueryParameter("code") != null){
            String uriString = getIntent().getDataString() ;
            // The tail from "code=" on, e.g. "code=ABC&scope=read": splitting on "=" gives
            // "ABC&scope" and splitting on "&" keeps "ABC". A redirect without a code, such as
            // the error one when access is declined, leaves authCode unset.
            String codeTail = uriString.substring(uriString.indexOf("code=")) ;
            String[] codeSplit = codeTail.split("=") ;
            String codeValue = codeSplit[1] ;
            String[] codeValueParts = codeValue.split("&") ;
            authCode = codeValueParts[0] ;
        }


        //button done
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //mengirim data auth code + godleId ke api
                doneFlag = "true" ;

                RequestQueue req_queue_auth = z.d(activity);

                Request<String> stravaRequest = new StravaCodeRequest(
                        ActStravaGetCode.this, Request.Method.POST, "https://api-all.portalsepeda.com/strava/post_saveTokenStrava", new StravaCodeListener(ActStravaGetCode.this),
                        new StravaErrorListener(ActStravaGetCode.this)
                );

                // Volley's DefaultRetryPolicy here sets a 30000 ms initial timeout, one retry and
                // a backoff multiplier of 1.0.
                stravaRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                        req_queue_auth.add(stravaRequest);

            }
        });
    }

    /**
     * Static entry point used by the back arrow; it only forwards to checkDoneStatus.
     */
    public static void handleBack(ActStravaGetCode actStravaGetCode) {
        actStravaGetCode.checkDoneStatus();
    }

    public final void checkDoneStatus() {

        // A tap on done is required first; until then the toast asks for it and the screen stays
        // open.
        if (doneFlag.equals("false")){

            Toast.makeText(activity, "klik tombol selesai dulu :(.", Toast.LENGTH_SHORT).show();

        } else {

            Intent intentBack = new Intent(activity, ActSettings.class) ;
            activity.startActivity(intentBack);
            finish();
        }
    }
}
