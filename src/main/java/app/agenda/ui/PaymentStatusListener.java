package app.agenda.ui;

import id.nci.agendagowes.ActPembayaran;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status is parsed, but a 200 response triggers no action.
 */
public class PaymentStatusListener implements c.a.b.q.b_2 {
    public PaymentStatusListener(ActPembayaran activity) {

    }

    @Override
    public void a(Object response) {
        String jsonResponse = (String) response;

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
