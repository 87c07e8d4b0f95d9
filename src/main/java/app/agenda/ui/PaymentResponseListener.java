/*
 * Handles the payment response for ActPembayaran. Status "200" takes each record's landing_page,
 * stores it in paymentUrl and loads it in the activity's WebView with a progress chrome client,
 * JavaScript enabled and the activity's own PaymentWebViewClient. Statuses "201" and "404" toast
 * the server message, open ActMain and finish ActPembayaran. Any other status does nothing, and
 * malformed JSON is only printed.
 */
package app.agenda.ui;

import android.content.Intent;
import android.widget.Toast;

import id.nci.agendagowes.ActMain;
import id.nci.agendagowes.ActPembayaran;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class PaymentResponseListener implements Response.Listener<String> {
    public final ActPembayaran activity;

    public PaymentResponseListener(ActPembayaran activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonResponse) {
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            String status = jsonObj.getString("status");
            int i;

            if (status.equals("200")) {
                JSONArray jArray = jsonObj.getJSONArray("records");

                // Each record reconfigures and reloads the WebView, so with several records the
                // last landing page is the one left showing.
                for(i = 0; i < jArray.length(); i++){
                    JSONObject jObj = jArray.getJSONObject(i);

                    activity.paymentUrl = jObj.getString("landing_page");

                    activity.webView.setWebChromeClient(new ProgressWebChromeClient(this));
                    activity.webView.getSettings().setJavaScriptEnabled(true);
                    // The qualified new creates the inner PaymentWebViewClient bound to this
                    // ActPembayaran instance.
                    activity.webView.setWebViewClient(activity.new PaymentWebViewClient());
                    activity.webView.loadUrl(activity.paymentUrl);
                }
            } else if (status.equals("201")) {
                // 201 and 404 both show the message and go back to the main screen
                String message = jsonObj.getString("message");

                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(activity.activity, ActMain.class);
                intent.putExtra("dari_act", "ActPembayaran");
                activity.activity.startActivity(intent);
                // Finishing removes ActPembayaran from the back stack, so Back from ActMain does
                // not return to the payment page.
                activity.finish();
            } else if (status.equals("404")) {
                String message = jsonObj.getString("message");

                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(activity.activity, ActMain.class);
                intent.putExtra("dari_act", "ActPembayaran");
                activity.activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
