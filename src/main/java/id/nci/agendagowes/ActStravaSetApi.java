/*
 * Lets the user store Strava API credentials for their Google ID and start Strava authorization.
 * onCreate reads the "id_google" and "act" extras. It then calls fetchSettings, which loads any
 * saved client ID and secret into the inputs and records the server's "settings" value in
 * settingsStatus. The authorize button opens the Strava authorization page in a browser only once
 * settingsStatus is "found", using the clientId field that fetchSettings filled. The save button
 * posts the typed credentials through StravaTokenRequest, and navigateBack returns to the screen
 * named by the "act" extra.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.agenda.ui.StravaSetApiErrorListener;
import app.agenda.ui.StravaSetApiResponseHandler;
import app.agenda.ui.StravaTokenRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActStravaSetApi extends AppCompatActivity {
    // UI references.
    public EditText clientIdInput, clientSecretInput;
    public RelativeLayout saveButtonLayout, authorizeButtonLayout;
    public TextView saveTextView;
    public ImageView backImage;

    public Activity activity;
    /**
     * Starts empty so the equals check in the authorize handler works before the settings response
     * arrives; it stays empty if that request fails.
     */
    public String settingsStatus="";
    /**
     * googleId and actName come from the "id_google" and "act" extras; clientId is set only from
     * the fetched records and feeds the authorization URL.
     */
    public String googleId, actName, clientId;

    @Override
    public void onBackPressed() {
        AppSession.onBack();
        navigateBack();
    }

    /**
     * Chooses the return target from actName: "ActSettings" opens ActSettings, and
     * "ActStravaGetAktifitas" opens ActDetailAgendaGowesmu with this screen's own "ID_event" extra
     * passed on. Any other name returns before finish, so the activity stays open.
     */
    public final void navigateBack() {
        if(actName.equals("ActSettings")) {
            Intent intent = new Intent(activity, ActSettings.class);
            startActivity(intent);
        } else if(actName.equals("ActStravaGetAktifitas")){
            String eventId = getIntent().getStringExtra("ID_event").trim();
            Intent intent = new Intent(activity, ActDetailAgendaGowesmu.class);
            intent.putExtra("ID_event", eventId);
            activity.startActivity(intent);
        } else {
            return;
        }
        finish();
    }

    // ambil settings API Strava yang tersimpan untuk akun ini
    public final void fetchSettings() {
        // The Google ID becomes the last path segment, so an ID "123" gives
        // ".../get_settings_api/123".
        String endPointUrl = "https://backend.ridehub.example/strava/get_settings_api/";
        endPointUrl = endPointUrl.concat(googleId);

        StringRequest stringGetRequest = new StringRequest(
                Request.Method.GET, endPointUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Read before the status check, so settingsStatus takes the server's
                            // value for every status; a response lacking "status" or "settings"
                            // throws into the catch and leaves it unchanged.
                            settingsStatus = jsonObject.getString("settings");
                            if(status.equals("200")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("records");
                                // Each record overwrites both inputs and clientId, so with several
                                // records the last one's values remain.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectRecord = jsonArray.getJSONObject(i);
                                    String id_member = jsonObjectRecord.getString("id_member");
                                    clientId = jsonObjectRecord.getString("client_id");
                                    String clienSecret = jsonObjectRecord.getString("client_secret");

                                    clientIdInput.setText(clientId);
                                    clientSecretInput.setText(clienSecret);
                                }
                                // Status "200" means saved settings exist, so the button reads
                                // "UPDATE"; "201" and "202" show a toast and "SIMPAN"; any other
                                // status changes nothing on screen.
                                saveTextView.setText("UPDATE");
                            } else if(status.equals("201")){
                                Toast.makeText(activity, "id google salah", Toast.LENGTH_SHORT).show();
                                saveTextView.setText("SIMPAN");
                            } else if(status.equals("202")){
                                Toast.makeText(activity, "belum melakukan setting integrasi strava", Toast.LENGTH_SHORT).show();
                                saveTextView.setText("SIMPAN");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored, leaving the inputs empty and settingsStatus as
                    // it was.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //do nothing
                    }
                }
        );
        z.d(activity).add(stringGetRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_strava_set_api);

        activity = this;

        //panggil komponen UI
        backImage = findViewById(R.id.ivBack);
        clientIdInput = findViewById(R.id.etClient_id);
        clientSecretInput = findViewById(R.id.etClient_secret);
        saveButtonLayout = findViewById(R.id.rlBtn_save);
        saveTextView = findViewById(R.id.tvBtn_save);
        authorizeButtonLayout = findViewById(R.id.rlBtn_authorize);

        //tangkap intent data dari fragment/activity sebelumnya
        googleId = getIntent().getStringExtra("id_google").trim();
        actName = getIntent().getStringExtra("act").trim();

        // Called before the listeners below are attached; the response arrives asynchronously, so
        // the buttons can be pressed before it does.
        fetchSettings(); //ambil data settings

        /*BUTTON BACK*/
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });

        /*==BUTTON AUTHORIZE==*/
        authorizeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //jika status settingsnya = found
                if(settingsStatus.equals("found")) {
                    //open intent browser auth ke strava akun
                    Uri uri = new Uri.Builder()
                            .scheme("https")
                            .authority("www.strava.com")
                            .appendPath("oauth")
                            .appendPath("mobile")
                            .appendPath("authorize")
                            .appendQueryParameter("client_id", clientId)
                            .appendQueryParameter("redirect_uri", "https://backend.ridehub.example/strava/redirect")
                            .appendQueryParameter("response_type", "code")
                            .appendQueryParameter("approval_prompt", "auto")
                            .appendQueryParameter("scope", "activity:read")
                            .build();

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(browserIntent);
                    finish();
                } else{
                    Toast.makeText(activity, "Mohon simpan Client ID & Client Secret dulu :(", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /*==BUTTON SAVE==*/
        saveButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals shadow the clientId field, so reading the inputs here does not
                // change the value used for authorization.
                String clientId = clientIdInput.getText().toString();
                String clientSecret = clientSecretInput.getText().toString();
                // Both inputs must be non-empty; the check compares only against "", so
                // whitespace-only values pass.
                if (!clientId.equals("") && !clientSecret.equals("")){
                    // Sends both typed credentials to the save endpoint; the response handler and
                    // error listener each receive this activity.
                    StravaTokenRequest saveRequest = new StravaTokenRequest(
                            ActStravaSetApi.this, Request.Method.POST,
                            "https://backend.ridehub.example/strava/post_savesettings_api",
                            new StravaSetApiResponseHandler(ActStravaSetApi.this),
                            new StravaSetApiErrorListener(ActStravaSetApi.this),
                            clientId, clientSecret);
                    z.d(activity).add(saveRequest);
                }
                else{
                    Toast.makeText(activity, "Client ID dan Client Secret tidak boleh kosong!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
