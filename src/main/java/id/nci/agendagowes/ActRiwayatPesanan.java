/*
 * Shows the signed-in user's order history. onCreate reads the account and sends the user to login
 * if there is none. Otherwise it queues a GET for that user's history, and the reply and any error
 * go to two listener objects that hold this activity. The back arrow and the system back key both
 * restart ActMain with the same "dari_act" marker and finish this screen.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.OrderHistoryErrorListener;
import app.agenda.ui.OrderHistoryListener;
import app.agenda.ui.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class ActRiwayatPesanan extends AppCompatActivity {

    public Activity activity ;
    public RecyclerView recyclerView ;
    public List<OrderItem> riwayatList ;
    public GoogleSignInAccount account ;
    public String userId ;
    public ImageView backButton ;
    public TextView statusText ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_riwayat_pesanan);

        activity = this ;
        backButton = findViewById(R.id.ivBack) ;
        recyclerView = findViewById(R.id.rvRiwayat_pesan) ;
        statusText = findViewById(R.id.tvStatus) ;

        // A null result is treated as signed out; otherwise the account id becomes the key in the
        // history URL.
        account = z.a(activity) ;
        if (account != null){
            userId = account.getId();
        } else {
            // Without an account this activity finishes, and the request below is not built.
            Intent intent =new Intent(activity,ActLogin.class);
            // The "dari_act" extra tells the started activity which screen it came from.
            intent.putExtra("dari_act","ActRiwayatPesanan") ;
            activity.startActivity(intent);
            activity.finish();
            return;
        }


        riwayatList =new ArrayList<>() ;
        recyclerView.setHasFixedSize(true);
        // Horizontal, so history rows lay out side by side rather than stacked.
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL,false));

        // The id is appended as the last path segment, so a user with id 42 requests
        // .../history_log/42.
        String urlGetRiwayat = "https://api-all.portalsepeda.com/history_log/" + userId ;

        // Results and failures are delivered to the two listeners, which hold this activity.
        StringRequest getOrderHistory = new StringRequest(Request.Method.GET, urlGetRiwayat, new OrderHistoryListener(this), new OrderHistoryErrorListener(this)) ;

        // z.d returns a Volley RequestQueue; adding the request sends it in the background, and
        // the listeners run once the reply or error arrives.
        z.d(activity).add(getOrderHistory);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActMain.class) ;
                intent.putExtra("dari_act","ActRiwayatPesanan") ;
                activity.startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back does not pop to the previous screen; it starts ActMain explicitly and finishes this
        // one, so the history screen is not left in the stack.
        Intent intent = new Intent(activity, ActMain.class) ;
        intent.putExtra("dari_act","ActRiwayatPesanan") ;
        activity.startActivity(intent);
        finish();
    }

}
