/*
 * Prefills ActDaftarEventEmergency from a status "200" response. For each entry of "records" it
 * copies the contact name, relationship, phone and community into the edit fields, and sets the
 * static jersey model and size along with their titles. Each record overwrites the previous one,
 * so with several records the last non-null value of each field wins. Other statuses and malformed
 * JSON leave the screen as it is.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventEmergency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class EmergencyResponseListener implements Response.Listener<String> {
    public final ActDaftarEventEmergency activity;

    public EmergencyResponseListener(ActDaftarEventEmergency activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            String status = jsonObj.getString("status");
            if (status.equals("200")) {
                JSONArray jArray = jsonObj.getJSONArray("records");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj = jArray.getJSONObject(i);
                    // getString turns a JSON null into the text "null", so comparing with "null"
                    // skips unset fields and keeps what the field already shows.
                    if (!jObj.getString("nama_kontak").equals("null")) {
                        activity.etNama_kontak.setText(jObj.getString("nama_kontak"));
                    }
                    if (!jObj.getString("hubungan_kontak").equals("null")) {
                        activity.etHub_kontak.setText(jObj.getString("hubungan_kontak"));
                    }
                    if (!jObj.getString("no_telp").equals("null")) {
                        activity.etNo_kontak.setText(jObj.getString("no_telp"));
                    }
                    if (!jObj.getString("komunitas").equals("null")) {
                        activity.etNama_komunitas.setText(jObj.getString("komunitas"));
                    }
                    if (!jObj.getString("model_jersey").equals("null")) {
                        // EmergencyJerseyResponseListener also clears this shared static on status
                        // "201". A model "X" gives the title "Model X".
                        ActDaftarEventEmergency.model_jersey = jObj.getString("model_jersey");
                        ActDaftarEventEmergency.tvTitle_mdlJersey.setText("Model " + jObj.getString("model_jersey"));
                    }
                    // This runs only when both values are set, so neither appears in the title as
                    // the text "null".
                    if (!jObj.getString("size").equals("null") && !jObj.getString("detail_ukuran").equals("null")) {
                        // With size "L" and detail "d", the title becomes "Ukuran L d".
                        ActDaftarEventEmergency.ukuran_jersey = jObj.getString("size");
                        ActDaftarEventEmergency.tvTitle_ukuranJersey.setText("Ukuran "
                                + jObj.getString("size") + " "
                                + jObj.getString("detail_ukuran"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
