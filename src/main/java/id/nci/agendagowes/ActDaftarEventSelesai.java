/*
 * Final step after registering for an event. It plays an animated check mark and queues a lookup
 * keyed by the Google id, handing the response to listener objects that hold this activity. The
 * card and close icon both return to the main screen, and a double back press returns to the
 * profile step. The static checkTransaction builds its path from userId and eventId read off the
 * activity instance.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.SelesaiResponseListener;
import app.agenda.ui.SelesaiErrorListener;
import app.agenda.ui.EventDoneResponseListener;
import app.agenda.ui.EventDoneErrorListener;

public class ActDaftarEventSelesai extends AppCompatActivity
{
    public Activity activity;

    public GoogleSignInAccount account;

    public ImageView checkImageView, closeButton;

    /**
     * userId is never assigned in this class; only code holding this activity can fill it before
     * checkTransaction runs.
     */
    public String eventId, googleId, userId;

    public CardView doneCard;

    /**
     * Starts at 0, so the first back press always shows the toast and creates backToast before any
     * cancel().
     */
    public long lastBackTime;

    public Toast backToast;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_daftar_event_selesai);
        activity = this;

        doneCard = findViewById(R.id.cvSelesai);
        checkImageView = findViewById(R.id.ivCentang);
        closeButton = findViewById(R.id.ivClose);

        // ID_event is required; trim() on a missing extra throws NullPointerException.
        eventId = getIntent().getStringExtra("ID_event").trim();

        // Ambil google id
        account = z.a(activity);
        if(account != null)
        {
            // ambil ID google
            googleId = account.getId();

            // Queued only when an account exists. SelesaiResponseListener and SelesaiErrorListener
            // both receive this activity.
            String checkRequestIDURL = "https://api.cycling-events.example/get_id_google/" + googleId;

            StringRequest checkRequestIDRequest = new StringRequest(
                    Request.Method.GET,
                    checkRequestIDURL,
                    new SelesaiResponseListener(ActDaftarEventSelesai.this),
                    new SelesaiErrorListener(ActDaftarEventSelesai.this));

            z.d(activity).add(checkRequestIDRequest);
        }
        else
        {
            Intent loginIntent = new Intent(activity, ActLogin.class);
            loginIntent.putExtra("dari_act", "ActDaftarEventTambahan");
            activity.startActivity(loginIntent);
            finish();
            return;
        }

        // Glide loads the drawable as a GIF into the check image.
        RequestBuilder<GifDrawable> gifImage = Glide.with(activity).asGif();
        gifImage.load(R.drawable.gif_centang_line_hijau);
        gifImage.into(checkImageView);     // Set The Animated GIF to ImageView

        // The card and the close icon both open ActMain; they differ only in the "dari_act" value
        // they send.
        doneCard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(activity, ActMain.class);
                mainIntent.putExtra("dari_act", "ActDaftarEventSelesai");
                activity.startActivity(mainIntent);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(activity, ActMain.class);
                mainIntent.putExtra("dari_act", "ActDaftarEvent");
                activity.startActivity(mainIntent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Same 2000 ms double-press rule as the other steps, but this one opens
        // ActDaftarEventProfile and passes only the event id.
        if (lastBackTime + 2000L > System.currentTimeMillis())
        {
            backToast.cancel();

            Intent profileIntent = new Intent(activity, ActDaftarEventProfile.class);
            profileIntent.putExtra("ID_event", eventId);
            activity.startActivity(profileIntent);
            finish();
        }
        else
        {
            backToast = Toast.makeText(ActDaftarEventSelesai.this, "Tekan back 1x lagi untuk kembali!", Toast.LENGTH_LONG);
            backToast.show();
        }
        lastBackTime = System.currentTimeMillis();
    }

    /**
     * userId must be set before this is called, since it is not assigned in this class.
     * Otherwise the literal "null" would be concatenated into the path.
     */
    public static void checkTransaction(ActDaftarEventSelesai selesai)
    {
        String checkTransactionUrl = "https://api.cycling-events.example/check_request_transaction/" + selesai.userId + "/" + selesai.eventId;

        StringRequest checkTransactionRequest = new StringRequest(
                Request.Method.GET,
                checkTransactionUrl,
                new EventDoneResponseListener(selesai),
                new EventDoneErrorListener(selesai));
        // Uses selesai.activity, which is only set in onCreate, so this must not run before
        // onCreate has assigned it.
        z.d(selesai.activity).add(checkTransactionRequest);
    }
}
