/*
 * Parses a payment status response for ActPembayaran without storing the activity. After reading
 * "status" it changes nothing for any value, and malformed JSON is only printed.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActPembayaran;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class PaymentStatusListener implements Response.Listener<String> {
    public PaymentStatusListener(ActPembayaran activity) {

    }

    @Override
    public void onResponse(String jsonResponse) {
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            String status = jsonObj.getString("status");

            if (status.equals("200")) {

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
