/*
 * Parses the same kind of JSON reply for the waiting-agenda fragment and shows the number of
 * payments still waiting for approval in the fragment's notifText. Only status "200" updates the
 * view. Other statuses and parse errors leave it as it was; parse errors are logged.
 */
package app.agenda.ui;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class AgendaWaitingResponseHandler implements Response.Listener<String> {
    public final AgendaWaitingFragment fragment;

    public AgendaWaitingResponseHandler(AgendaWaitingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jRootObject = new JSONObject(response);
            String status = jRootObject.getString("status");

            if (status.equals("200")) {
                // The values of "pembayaran" and "setujui" are thrown away, but if either key is
                // absent the JSONException skips the update.
                jRootObject.getString("pembayaran");
                String menunggu = jRootObject.getString("menunggu");
                jRootObject.getString("setujui");

                // menunggu is checked as a string. "0" shows the nothing-waiting text, and a value
                // such as "2" shows "Anda memiliki 2 AgendaGowes sedang menunggu disetujui".
                if (menunggu.equals("0")) {
                    fragment.notifText.setText("Tidak ada pembayaran menunggu disetujui :)");
                    fragment.notifText.setVisibility(View.VISIBLE);
                } else {
                    fragment.notifText.setText("Anda memiliki " + menunggu + " AgendaGowes sedang menunggu disetujui");
                    fragment.notifText.setVisibility(View.VISIBLE);
                }
            } else if (status.equals("201")) {
                // The message is read for the "201" case but not shown.
                jRootObject.getString("message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
