/*
 * Parses the order-detail reply and writes its fields into ten text views of
 * ActDetailRiwayatPesanan. Nothing changes unless the status is "200". Each record in "records"
 * overwrites the same views.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDetailRiwayatPesanan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Fills the order detail screen from the "get_riwayat" reply: the event, the registration and the
 * payment with its source and destination accounts.
 */
public class RiwayatResponseListener implements Response.Listener<String> {
    public final ActDetailRiwayatPesanan activity;

    public RiwayatResponseListener(ActDetailRiwayatPesanan activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Any status other than "200" leaves the views as they are.
            if (json.getString("status").equals("200")) {
                JSONArray records = json.getJSONArray("records");
                // Every record writes to the same views, so with several records the last one is
                // what stays on screen; an empty array leaves the views untouched.
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    // getString throws on a missing key, which stops the loop at that field. Views
                    // set earlier keep their new text, and later views stay as they were.
                    activity.eventNameView.setText(record.getString("nama_event"));
                    activity.eventStartView.setText(record.getString("tanggal_mulai"));
                    activity.registrationDateView.setText(record.getString("tanggal_daftar"));
                    activity.sourceBankView.setText(record.getString("nama_bank"));
                    activity.sourceAccountNameView.setText(record.getString("atas_nama"));
                    activity.amountView.setText(record.getString("jumlah_bayar"));
                    activity.paymentDateView.setText(record.getString("tanggal_bukti_bayar"));
                    activity.approveDateView.setText(record.getString("tanggal_approval"));
                    activity.destBankNameView.setText(record.getString("bank_tujuan"));
                    activity.destAccountNameView.setText(record.getString("pemilik_rekening"));
                }
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; the screen keeps whatever text it already had.
            e.printStackTrace();
        }
    }
}
