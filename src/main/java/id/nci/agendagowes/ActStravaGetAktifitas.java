/*
 * Lists the user's Strava activities for one event and uploads the chosen ones. onCreate reads the
 * event, member and client extras, shows a loading dialog and calls fetchActivities. That method
 * POSTs the client and event ids and, on a "200" reply, rebuilds activityList and the recycler
 * from the JSON records, marking every fetched activity as selected. The upload row then posts one
 * save request for each listed activity whose id is in selectedActivityIds. The event id, member
 * id, selection list and selected-count label are static, so they outlive this instance.
 */
package id.nci.agendagowes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import app.agenda.ui.SaveActivityErrorListener;
import app.agenda.ui.SaveActivityRequest;
import app.agenda.ui.StravaResponseListener;
import app.agenda.list.StravaActivityAdapter;
import app.agenda.ui.model.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActStravaGetAktifitas extends AppCompatActivity {

    public ImageView backButton ;
    public Button refreshButton;
    public Activity activity ;
    public String clientId ;
    public CircleImageView profileImage ;
    public TextView nameText, activityCountText ;
    /**
     * Static, and set to the fetched count each time a list loads, because every fetched activity
     * starts out selected.
     */
    public static TextView selectedCountText  ;
    public List<ActivityItem> activityList ;
    public RecyclerView activityRecycler ;
    public RelativeLayout saveLayout, uploadLayout ;
    public ProgressDialog loadingDialog ;

    public static String eventId, dataLabel ;
    public static String memberId ;
    /**
     * Ids of the activities to upload. The list is refilled from each "200" reply and emptied on
     * both back paths, so it holds only ids from the latest list. A duplicate id would upload that
     * activity twice.
     */
    public static List<String> selectedActivityIds = new ArrayList<>() ;

    /**
     * Back returns to the event detail with its id, but it neither finishes this activity nor
     * calls super, so this screen stays in the stack beneath it.
     */
    @Override
    public void onBackPressed() {
        AppSession.clear();
        selectedActivityIds.clear();

        Intent intentBack = new Intent(activity, ActDetailAgendaGowesmu.class) ;
        intentBack.putExtra("ID_event", eventId) ;
        activity.startActivity(intentBack);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_strava_get_aktifitas);

        activity = this ;
        backButton = findViewById(R.id.ivBack) ;
        profileImage = findViewById(R.id.civFoto) ;
        nameText = findViewById(R.id.tvNama) ;
        activityCountText = findViewById(R.id.tvJml_act) ;
        selectedCountText = findViewById(R.id.tvJml_dipilih) ;
        activityRecycler = findViewById(R.id.rvActivity) ;
        saveLayout = findViewById(R.id.rlBtn_simpan) ;
        uploadLayout = findViewById(R.id.rlBtn_unggah) ;
        refreshButton = findViewById(R.id.btnRefresh) ;

        //setdata
        eventId = getIntent().getStringExtra("ID_event").trim() ;
        memberId = getIntent().getStringExtra("id_member").trim() ;
        clientId = getIntent().getStringExtra("client_id").trim() ;
        getIntent().getStringExtra("client_secret").trim() ;
        String clientName = getIntent().getStringExtra("client_name").trim() ;
        String clientFoto = getIntent().getStringExtra("client_foto").trim() ;
        getIntent().getStringExtra("access_token").trim() ;
        getIntent().getStringExtra("refresh_token").trim() ;

        nameText.setText(clientName);
        // Glide loads the photo asynchronously from the URL passed in, and the fetch reply
        // replaces it later.
        Glide.with(activity).load(clientFoto).into(profileImage);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is emptied before leaving, so a later visit starts from whatever
                // list the next fetch returns.
                selectedActivityIds.clear();
                Intent intent = new Intent(activity, ActDetailAgendaGowesmu.class);
                intent.putExtra("ID_event", eventId);
                activity.startActivity(intent);
            }
        });

        // The dialog is dismissed when the reply or the error comes back.
        loadingDialog = new ProgressDialog(activity) ;
        loadingDialog.setMessage("loading");
        loadingDialog.show();

        //recycler view
        activityList = new ArrayList<>() ;

        //get activities
        fetchActivities() ;

        //untuk mencocokan id di event yg sama.
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            // Each selected id is compared with every listed activity, and each match posts one
            // SaveActivityRequest carrying that activity's twenty fields. With 3 selected ids and
            // 10 listed activities, that is 30 comparisons and 3 requests when each id matches
            // once.
            @Override
            public void onClick(View v) {
                String stringSize = String.valueOf(selectedActivityIds.size()) ;
                for (int i = 0; i < selectedActivityIds.size(); i++) {

                    String cocokan = selectedActivityIds.get(i);

                    for (int j = 0 ; j < activityList.size(); j++) {
                        ActivityItem dataActivity =  activityList.get(j);

                        final String athleteId = dataActivity.athleteId;
                        final String activityName = dataActivity.name;
                        final String activityDist = dataActivity.distance;
                        final String activityMoveTime = dataActivity.movingTime;
                        final String activityElapsTime = dataActivity.elapsedTime;
                        final String actTotElevGain = dataActivity.totalElevationGain;
                        final String actType = dataActivity.type;
                        final String activityId = dataActivity.activityId;
                        final String uploadId = dataActivity.uploadId;
                        final String actStartDate = dataActivity.startDate;
                        final String actStartDateLocal = dataActivity.startDateLocal;
                        final String actTimeZone = dataActivity.timezone;
                        final String actUtcOffset = dataActivity.utcOffset;
                        final String actLocState = dataActivity.locationState;
                        final String actLocCity = dataActivity.locationCity;
                        final String actLocCountry = dataActivity.locationCountry;
                        final String actStartLat = dataActivity.startLatitude;
                        final String actStartLng = dataActivity.startLongitude;
                        final String actAvgSpeed = dataActivity.averageSpeed;
                        final String actMaxSpeed = dataActivity.maxSpeed;


                        //upload activity ke event
                        if (cocokan.equals(activityId)) {

                            // Replies go to StravaResponseListener and failures to
                            // SaveActivityErrorListener, both holding this activity; each request
                            // is queued on its own, so they may complete in any order.
                            SaveActivityRequest update_request = new SaveActivityRequest(
                                    // The URL to make the request to
                                    ActStravaGetAktifitas.this, Request.Method.POST, "https://api-all.portalsepeda.com/strava/post_saveactivity",
                                    // The next 2 parameters are response listeners
                                    new StravaResponseListener(ActStravaGetAktifitas.this),
                                    new SaveActivityErrorListener(ActStravaGetAktifitas.this),
                                    athleteId, activityName, activityDist, activityMoveTime,
                                    activityElapsTime, actTotElevGain, actType, activityId, uploadId,
                                    actStartDate, actStartDateLocal, actTimeZone, actUtcOffset ,
                                    actLocState, actLocCity, actLocCountry, actStartLat, actStartLng,
                                    actAvgSpeed, actMaxSpeed );
                            z.d(activity).add(update_request);

                        }
                    }
                }
            }
        });

        //untuk mencari ulang activity dari strava
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog replaces the one in the field, and the fetch callbacks dismiss
                // whichever dialog the field holds when they run.
                loadingDialog = new ProgressDialog(activity) ;
                loadingDialog.setMessage("loading");
                loadingDialog.show();

                //get activities
                fetchActivities() ;
            }
        });



    }

    /**
     * Sends the client id and event id as form parameters and handles the JSON reply. A "200"
     * status fills the list and "201" shows the server's message; a parse error or a network error
     * only closes the dialog.
     */
    public final void fetchActivities() {
        String urlAct = "https://api-all.portalsepeda.com/strava/post_refreshTokenStrava" ;
        StringRequest activitiesRequest = new StringRequest(Request.Method.POST, urlAct, new Response.Listener<String>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObjectRoot = new JSONObject(response) ;
                    String messageStatus = jsonObjectRoot.getString("status") ;
                    String message = jsonObjectRoot.getString("message") ;

                    // status and message are both required keys; if either is missing, getString
                    // throws and the catch below closes the dialog.
                    if (messageStatus.equals("200")){

                        loadingDialog.dismiss();
                        loadingDialog.cancel();

                        //tampilkan tombol simpan
                        saveLayout.setVisibility(View.VISIBLE);

                        //jabarkan data dari records
                        JSONArray jsonArrayRecord = jsonObjectRoot.getJSONArray("records") ;
                        // activityList and the selection are reset inside this loop. When the
                        // reply holds several records, only the last record's activities remain,
                        // and the name and photo shown are the last record's as well.
                        for (int i = 0 ; i < jsonArrayRecord.length(); i++){
                            JSONObject jsonObjectRecord = jsonArrayRecord.getJSONObject(i) ;
                            jsonObjectRecord.getString("access_token") ;
                            String clientFoto = jsonObjectRecord.getString("client_foto") ;
                            String clientName = jsonObjectRecord.getString("client_name") ;

                            //glide foto
                            Glide.with(ActStravaGetAktifitas.this.activity).load(clientFoto).into(profileImage);

                            //set name
                            nameText.setText(clientName);

                            //set data baru ke activity list
                            activityList = new ArrayList<>() ;
                            selectedActivityIds.clear();

                            //jabarkan data dari activity
                            JSONArray jsonArrayActivity = jsonObjectRecord.getJSONArray("activity");
                            // Each entry carries act_status: "00" brings an act_data array to
                            // list, "01" brings an act_message to show along with a count of 0,
                            // and any other value is logged and skipped.
                            for (int j = 0 ; j < jsonArrayActivity.length(); j++){
                                JSONObject jsonObjectActivity = jsonArrayActivity.getJSONObject(j) ;

                                String actStatus = jsonObjectActivity.getString("act_status") ;

                                Log.d("status_act", actStatus) ;

                                //checking status activity
                                if (actStatus.equals("00")){

                                    //jabarkan data dari act_data
                                    JSONArray jsonArrayActData = jsonObjectActivity.getJSONArray("act_data") ;
                                    for (int k = 0 ; k < jsonArrayActData.length(); k++){
                                        JSONObject jsonObjectActData = jsonArrayActData.getJSONObject(k) ;

                                        //mengambil id activity dari setiap data strava tersebut
                                        selectedActivityIds.add(jsonObjectActData.getString("id_activity"));
                                        Log.d("datanya1", String.valueOf(selectedActivityIds));

                                        // The 23 keys are passed by position, so their order must
                                        // match ActivityItem's constructor. A missing key throws
                                        // JSONException, which skips the rest of the reply.
                                        ActivityItem data = new ActivityItem(
                                                jsonObjectActData.getString("id_athlete"),
                                                jsonObjectActData.getString("name"),
                                                jsonObjectActData.getString("distance"),
                                                jsonObjectActData.getString("distance_view"),
                                                jsonObjectActData.getString("moving_time"),
                                                jsonObjectActData.getString("moving_time_view"),
                                                jsonObjectActData.getString("elapsed_time"),
                                                jsonObjectActData.getString("elapsed_time_view"),
                                                jsonObjectActData.getString("total_elevation_gain"),
                                                jsonObjectActData.getString("type"),
                                                jsonObjectActData.getString("id_activity"),
                                                jsonObjectActData.getString("upload_id"),
                                                jsonObjectActData.getString("start_date"),
                                                jsonObjectActData.getString("start_date_local"),
                                                jsonObjectActData.getString("timezone"),
                                                jsonObjectActData.getString("utc_offset"),
                                                jsonObjectActData.getString("location_state"),
                                                jsonObjectActData.getString("location_city"),
                                                jsonObjectActData.getString("location_country"),
                                                jsonObjectActData.getString("start_latitude"),
                                                jsonObjectActData.getString("start_longitude"),
                                                jsonObjectActData.getString("average_speed"),
                                                jsonObjectActData.getString("max_speed")
                                        );

                                        activityList.add(data) ;
                                    }

                                    //recycle view for strava activity result
                                    StravaActivityAdapter recAdapter = new StravaActivityAdapter(activity,activityList) ;

                                    // A vertical grid with a span of 1 lays the rows out as a
                                    // single column.
                                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
                                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);

                                    activityRecycler.setLayoutManager(layoutManager);
                                    activityRecycler.setNestedScrollingEnabled(true);
                                    activityRecycler.setAdapter(recAdapter) ;
                                    activityRecycler.invalidate();

                                    //hitung jumlah activity, dan tampilkan
                                    String lengthString = String.valueOf(jsonArrayActData.length()) ;
                                    activityCountText.setText(lengthString);
                                    selectedCountText.setText(lengthString);

                                } else if (actStatus.equals("01")){

                                    //getting act message if act status value is "01"
                                    String actMessage = jsonObjectActivity.getString("act_message") ;

                                    //tampilkan 0 jumlah activity
                                    activityCountText.setText("0");

                                    //tampilkan message act
                                    Toast.makeText(activity, actMessage, Toast.LENGTH_SHORT).show();

                                }

                            }
                        }

                    } else if (messageStatus.equals("201")){
                        // A "201" reply shows the server's message and leaves the list as it was.
                        loadingDialog.dismiss();
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A network error only closes the loading dialog.
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
            }
        }) {

            // Volley sends these as a form-encoded POST body. getParams is read when the request
            // is sent, so it uses the clientId and eventId current at that moment.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("client_id", clientId);
                map.put("id_event", eventId) ;
                return map;
            }



        };

        // Queued on the RequestQueue from z.d; the dialog shown by the caller stays up until a
        // callback dismisses it.
        z.d(activity).add(activitiesRequest);
    }

}
