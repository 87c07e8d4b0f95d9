/*
 * Updates three notification badges on AgendaFragment from a status response. With status "200",
 * the payment, waiting and approved counts each become the text of their badge; a count of "0"
 * hides that badge and any other value shows it. Status "201" shows the server's message as a
 * toast, and other statuses change nothing.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStatusListener2 implements Response.Listener<String> {
    public final AgendaFragment owner;

    public PaymentStatusListener2(AgendaFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            if (status.equals("200")) {
                // All three counts are read before any badge is touched, so a missing key leaves
                // every badge unchanged.
                String pembayaran = json.getString("pembayaran");
                String menunggu = json.getString("menunggu");
                String setujui = json.getString("setujui");
                // The comparison is by text, so only the exact string "0" hides a badge. "00" or
                // an empty string would still show it.
                if (pembayaran.equals("0")) {
                    // The text is set even when the badge is hidden, so it is already current if a
                    // later response shows the badge.
                    owner.notifPayment.setText(pembayaran);
                    owner.notifPayment.setVisibility(View.GONE);
                } else {
                    owner.notifPayment.setText(pembayaran);
                    owner.notifPayment.setVisibility(View.VISIBLE);
                }
                if (menunggu.equals("0")) {
                    owner.notifWaiting.setText(menunggu);
                    owner.notifWaiting.setVisibility(View.GONE);
                } else {
                    owner.notifWaiting.setText(menunggu);
                    owner.notifWaiting.setVisibility(View.VISIBLE);
                }
                if (setujui.equals("0")) {
                    owner.notifApproved.setText(setujui);
                    owner.notifApproved.setVisibility(View.GONE);
                } else {
                    owner.notifApproved.setText(setujui);
                    owner.notifApproved.setVisibility(View.VISIBLE);
                }
            } else if (status.equals("201")) {
                String message = json.getString("message");
                Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
