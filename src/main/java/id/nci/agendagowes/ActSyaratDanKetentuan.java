/*
 * Shows the terms and conditions screen. It binds the text views and two recyclers, creates empty
 * item lists for the info and service sections, and issues one GET for the terms content. The
 * listeners for that request receive this activity. Both the back button and the system back
 * return to ActSettings.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.agenda.ui.model.InfoItem;
import app.agenda.ui.TermsErrorListener;
import app.agenda.ui.TermsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class ActSyaratDanKetentuan extends AppCompatActivity {
    public ImageView backImage;
    public RecyclerView infoRecycler, serviceRecycler;
    public TextView updateDateText, part1Text, part2Text, part3Text, part4Text, infoTitleText, serviceTitleText;
    public Activity activity;
    /**
     * Created empty in onCreate; this activity never adds to them itself.
     */
    public List<InfoItem> infoItems, serviceItems;

    @Override
    public void onBackPressed() {
        AppSession.onBack();
        Intent intent = new Intent(activity, ActSettings.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_syarat_dan_ketentuan);

        activity = this;

        /*BIND KOMPONEN*/
        backImage = findViewById(R.id.ivBack);
        updateDateText = findViewById(R.id.tgl_pembaruan);
        part1Text = findViewById(R.id.tvPart1);
        part2Text = findViewById(R.id.tvPart2);
        part3Text = findViewById(R.id.tvPart3);
        part4Text = findViewById(R.id.tvPart4);

        infoTitleText = findViewById(R.id.tvTitle_Informasi);
        serviceTitleText = findViewById(R.id.tvTitle_layanan);

        infoRecycler = findViewById(R.id.rvSyarat_informasi);
        serviceRecycler = findViewById(R.id.rvSyarat_layanan);

        /*BUTTON BACK*/
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this path does not call AppSession.onBack before leaving.
                Intent intent = new Intent(activity, ActSettings.class);
                startActivity(intent);
                finish();
            }
        });

        /*SETUP RECYCLER INFO*/
        infoItems = new ArrayList<>();
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, so it can skip a full relayout when items change.
        infoRecycler.setHasFixedSize(true);
        /*SETUP RECYCLER SERVICE*/
        serviceItems = new ArrayList<>();
        serviceRecycler.setHasFixedSize(true);

        String endPointUrl = "https://backend.ridehub.example/get_syarat_ketentuan";
        // The listeners receive this activity so they can reach its public views and lists.
        StringRequest stringGetRequest = new StringRequest(
                Request.Method.GET, endPointUrl,
                new TermsResponseListener(this),
                new TermsErrorListener(this)
        );
        // Sent last, after every view and list is assigned, so a response handled through this
        // activity finds them set.
        z.d(activity).add(stringGetRequest);
    }
}
