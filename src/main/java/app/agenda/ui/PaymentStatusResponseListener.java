/*
 * Shows a payment-count notice in PaymentFragment from a JSON string reply. On status "200" it
 * reads "pembayaran", "menunggu" and "setujui". It then sets notifText to a no-payments line or a
 * line with the count, and makes it visible.
 */
package app.agenda.ui;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class PaymentStatusResponseListener implements Response.Listener<String> {
    public final PaymentFragment fragment;

    public PaymentStatusResponseListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jObject;
        String status, pembayaran, menunggu, setujui;
        try {
            jObject = new JSONObject(response);
            status = jObject.getString("status");
            if (status.equals("200")) {
                pembayaran = jObject.getString("pembayaran");
                menunggu = jObject.getString("menunggu");
                // All three getString calls run before the text is touched, so a missing "setujui"
                // leaves notifText unchanged.
                setujui = jObject.getString("setujui");
                // The check is textual: only the exact string "0" picks the first line. For
                // example, "3" gives "Anda memiliki 3 AgendaGowes harus dibayar".
                if (pembayaran.equals("0")) {
                    fragment.notifText.setText("Saat ini tidak ada pembayaran :)");
                } else {
                    fragment.notifText.setText("Anda memiliki " + pembayaran + " AgendaGowes harus dibayar");
                }
                fragment.notifText.setVisibility(View.VISIBLE);
            } else if (status.equals("201")) {
                pembayaran =  jObject.getString("message");
            }
        } catch (JSONException e) {
            // On a parse error notifText keeps its previous text and visibility.
            e.printStackTrace();
        }
    }
}
