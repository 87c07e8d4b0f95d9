package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Sets provinceName to the "nama" of the record whose id matches targetId.
 */
public class KonfirmasiNameResponseHandler implements Response.Listener<JSONArray> {
    public final ActDaftarEventKonfirmasi konfirmasi;
    public final String targetId;

    public KonfirmasiNameResponseHandler(ActDaftarEventKonfirmasi konfirmasi, String targetId) {
        this.konfirmasi = konfirmasi;
        this.targetId = targetId;
    }

    @Override
    public void onResponse(JSONArray jArray) {
        try {
            // Extract data from each object
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                // With duplicate ids the last match wins; with no match provinceName keeps its
                // old value.
                if (jObject.getString("id").equals(targetId))
                    konfirmasi.provinceName = jObject.getString("nama");
            }
            // The regency may have answered first and shown "regency, null": write the venue again
            if (konfirmasi.regencyName != null)
                konfirmasi.venueView.setText(konfirmasi.regencyName + ", " + konfirmasi.provinceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
