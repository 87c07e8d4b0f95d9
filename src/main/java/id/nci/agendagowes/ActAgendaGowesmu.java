package id.nci.agendagowes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.AgendaErrorListener;
import app.agenda.ui.AgendaErrorListener2;
import app.agenda.ui.AgendaListListener;
import app.agenda.ui.AgendaPaymentResponseHandler;
import app.agenda.ui.model.AgendaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's own agenda: the approved registrations as a horizontal card list with a position
 * counter, the approved count above it, and a ticket popup for each card. Without a signed-in
 * account the user is sent to login.
 */
public class ActAgendaGowesmu extends AppCompatActivity {
    /**
     * These static fields are shared with the list's listeners and outlive the activity; the
     * ticket popup and its share and save actions read them.
     */
    public static Activity activity;
    public static Context context;
    public static PopupWindow popupWindow;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout rootLayout;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout ticketLayout;
    public static String eventName;

    public GoogleSignInAccount account;
    public String userId;
    public RecyclerView agendaRecycler;
    public RelativeLayout emptyView;
    /** Created before the agenda request, so the response listener has a list to fill. */
    public List<AgendaItem> agendaItems;
    public TextView totalText, positionText, notifText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_agenda_gowesmu);

        // Each new instance replaces the static references left by the one before, and the
        // listeners and ticket popup read them from here.
        activity = this;
        context = this;
        ImageView backButton = findViewById(R.id.ivBack);
        rootLayout = findViewById(R.id.rlAgenda_gowesmu);
        ticketLayout = findViewById(R.id.rlContent_tiket);
        agendaRecycler = findViewById(R.id.rvAgenda_gowesmu);
        emptyView = findViewById(R.id.rlStatus);
        totalText = findViewById(R.id.tvTotal);
        positionText = findViewById(R.id.tvPosisi);
        notifText = findViewById(R.id.tvNotif);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without an account, userId would stay null; login is opened instead, and no request is
        // sent.
        account = z.a(activity);
        if (account != null) {
            userId = account.getId();

            // The approved count is shown above the list.
            String notifUrl = "https://api-all.ride-events.example/get_notif/" + userId;
            // The request goes through z.d, so the agendagowes.server property can redirect it.
            StringRequest notifRequest = new StringRequest(Request.Method.GET, notifUrl, new AgendaPaymentResponseHandler(this), new AgendaErrorListener2(this));
            z.d(activity).add(notifRequest);
        } else {
            Intent intent = new Intent(activity, ActLogin.class);
            // The extra names this screen as the one login was opened from.
            intent.putExtra("dari_act", "ActAgendaGowesmu");
            activity.startActivity(intent);
            finish();
            // Return skips the list set-up and the agenda request below, since this screen is
            // finishing.
            return;
        }

        agendaItems = new ArrayList<>();
        // The adapter's contents do not change the list's own size, so the list need not be laid
        // out again when items change.
        agendaRecycler.setHasFixedSize(true);

        String url = "https://api-all.ride-events.example/get_agenda_setuju/" + userId;
        StringRequest agendaRequest = new StringRequest(Request.Method.GET, url, new AgendaListListener(this), new AgendaErrorListener(this));
        // The list must exist before this point, because the listener fills agendaItems when the
        // reply arrives.
        z.d(activity).add(agendaRequest);
    }

    /**
     * Back returns to the Personal tab of ActMain.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(activity, ActMain.class);
        intent.putExtra("dari_act", "ActAgendaGowesmu");
        activity.startActivity(intent);
        // Finishing takes this screen off the back stack, so back from ActMain does not return
        // here.
        finish();
    }
}
