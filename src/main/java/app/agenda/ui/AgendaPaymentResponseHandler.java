/*
 * Parses the JSON reply for the agenda activity and writes a count of approved payments into the
 * activity's notifText, making it visible. Only a "status" of "200" changes the screen. A "201" or
 * any other status leaves it untouched. A malformed body is only logged.
 */
package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActAgendaGowesmu;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class AgendaPaymentResponseHandler implements Response.Listener<String> {

    public final ActAgendaGowesmu agendaActivity;

    public AgendaPaymentResponseHandler(ActAgendaGowesmu activity) {
        this.agendaActivity = activity;
    }


    @Override
    public void onResponse(String response) {
        try {
            JSONObject jRootObject = new JSONObject(response);
            String status = jRootObject.getString("status");
            if (status.equals("200")) {
                // The values of "pembayaran" and "menunggu" are discarded, but both keys must
                // still be present. If either is missing, getString throws JSONException, the
                // catch logs it, and notifText keeps its old text.
                jRootObject.getString("pembayaran");
                jRootObject.getString("menunggu");
                String setujui = jRootObject.getString("setujui");

                // setujui is compared as text, so "0" picks the message that no event is approved.
                // A value such as "3" produces "Selamat, anda memiliki 3 AgendaGowes pembayaran
                // disetujui".
                if (setujui.equals("0")) {
                    agendaActivity.notifText.setText("Tidak ada event disetujui :( segera daftar!");
                    agendaActivity.notifText.setVisibility(View.VISIBLE);
                } else {
                    agendaActivity.notifText.setText("Selamat, anda memiliki " + setujui + " AgendaGowes pembayaran disetujui");
                    agendaActivity.notifText.setVisibility(View.VISIBLE);
                }


            } else if (status.equals("201")) {
                // The message is read and dropped, so a "201" reply leaves the screen as it was. A
                // reply without "message" is only logged.
                jRootObject.getString("message");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
