/*
 * Privacy-policy screen: binds the update date, three text parts and a RecyclerView, then fetches
 * the policy from the server. The response and any error are handed to PrivacyPolicyListener and
 * PrivacyErrorListener, both built with this activity. Back from here, by icon or key, returns to
 * ActSettings.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.PrivacyErrorListener;
import app.agenda.ui.PrivacyPolicyListener;
import app.agenda.ui.model.PrivacyItem;

import androidx.appcompat.app.AppCompatActivity;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

public class ActKebijakanPrivasi extends AppCompatActivity {

    public Activity activity;
    public ImageView backButton;
    public TextView updateDateView;
    public TextView partOneView;
    public TextView partTwoView;
    public TextView partThreeView;
    public RecyclerView policyList;
    public List<PrivacyItem> policyItems;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes along the default path first; ActSettings is then started
        // and finish is called again.
        super.onBackPressed();
        Intent actSetting = new Intent(activity, ActSettings.class);
        activity.startActivity(actSetting);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_kebijakan_privasi);

        activity = this;

        this.backButton = findViewById(R.id.ivBack);
        this.updateDateView = findViewById(R.id.tgl_pembaruan);
        this.partOneView = findViewById(R.id.tvPart1);
        this.partTwoView = findViewById(R.id.tvPart2);
        this.partThreeView = findViewById(R.id.tvPart3);

        this.policyList = findViewById(R.id.rvKebijakan);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent actSetting = new Intent(activity, ActSettings.class);
                activity.startActivity(actSetting);
                finish();
            }
        });

        // Created empty, before the request is queued.
        policyItems = new ArrayList<>();

        // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
        // skip full relayouts. No adapter is attached in this method.
        policyList.setHasFixedSize(true);

        StringRequest getPrivacyRequest = new StringRequest(Request.Method.GET, "https://api-all.cycling-events.example/get_kebijakan_privasi", new PrivacyPolicyListener(this), new PrivacyErrorListener(this));
        z.d(activity).add(getPrivacyRequest);
    }
}
