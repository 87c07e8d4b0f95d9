/*
 * Lists the signed-in user's payments and fetches their notifications. onCreateView binds the
 * list, the notification text and the status layout, which onActivityCreated then uses. With a
 * signed-in account it queues two GETs keyed by the account id, the notification request first and
 * then the payment list, and each reply listener receives this fragment. With no account it opens
 * ActLogin and finishes the host activity instead.
 */
package app.agenda.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.PaymentItem;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import id.nci.agendagowes.ActLogin;
import id.nci.agendagowes.R;

import java.util.List;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class PaymentFragment extends Fragment {
    public RecyclerView paymentList;
    public List<PaymentItem> mPayment;
    public Activity activity;
    public GoogleSignInAccount account;
    /**
     * Set only when an account is found; both request URLs end with it.
     */
    public String accountId;
    public RelativeLayout statusLayout;
    public TextView notifText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        account = b.r.z.a(getActivity());
        // A null account sends the user to ActLogin with "dari_act" set to "FragAgendaPembayaran",
        // finishes the host activity and returns before any request is queued.
        if (account != null){
            accountId = account.getId();

            String str_notif = "https://api.cyclehub.example/get_notif/" + accountId;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, str_notif, new PaymentStatusResponseListener(this), new PaymentErrorListener3(this));
            b.r.z.d(activity).add(stringRequest);
        } else {
            Intent intentku = new Intent(getActivity(), ActLogin.class);
            intentku.putExtra("dari_act","FragAgendaPembayaran");
            activity.startActivity(intentku);
            activity.finish();
            return;
        }

        // Only reached with an account, so the URL ends with its id.
        paymentList.setHasFixedSize(true);
        // EventListResponseListener handles success and EventListErrorListener2 handles failure,
        // and both are given this fragment.
        String url = "https://api.cyclehub.example/get_pembayaran/" + accountId;
        StringRequest paymentRequest = new StringRequest(Request.Method.GET, url, new EventListResponseListener(this), new EventListErrorListener2(this));
        b.r.z.d(activity).add(paymentRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_agenda_pembayaran, container, false);
        paymentList = rootView.findViewById(R.id.rvAgenda_pembayaran);
        notifText = rootView.findViewById(R.id.tvNotif);
        statusLayout = rootView.findViewById(R.id.rlStatus);
        return rootView;
    }
}
