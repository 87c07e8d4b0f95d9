/*
 * Fills the registration confirmation screen from a JSON reply that holds a "records" array. Each
 * record first passes its province and regency codes to the static lookup helpers on
 * ActDaftarEventKonfirmasi, then copies event, participant, fee and jersey fields into the
 * screen's views. Only status "200" is handled. Every record overwrites the same views, so with
 * several records the last one is shown.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class EventDetailResponseHandler implements Response.Listener<String> {

    public final ActDaftarEventKonfirmasi konfirmasi;

    public EventDetailResponseHandler(ActDaftarEventKonfirmasi konfirmasi) {
        this.konfirmasi = konfirmasi;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jRootObject = new JSONObject(response);
            String status = jRootObject.getString("status");
            if (status.equals("200")) {
                // A missing key in any record throws JSONException, which ends the loop. Views
                // already set keep their values and the error is only logged.
                JSONArray jArray = jRootObject.getJSONArray("records");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    String prov = jsonObject.getString("provinsi");
                    String kab = jsonObject.getString("kota");
                    // The province and regency codes are handed to the helpers before any view is
                    // set. Their text is not produced here.
                    ActDaftarEventKonfirmasi.getProvinceName(konfirmasi, prov);
                    ActDaftarEventKonfirmasi.getDistrictName(konfirmasi, prov, kab);

                    konfirmasi.eventNameView.setText(jsonObject.getString("nama_event"));
                    konfirmasi.organizerView.setText(jsonObject.getString("nama_eo"));
                    konfirmasi.scheduleView.setText(jsonObject.getString("tanggal_mulai"));
                    // The time goes into locationDetailView behind the prefix "Pukul ", so "07:00"
                    // becomes "Pukul 07:00".
                    konfirmasi.locationDetailView.setText("Pukul "+jsonObject.getString("pukul"));
                    konfirmasi.participantNameView.setText(jsonObject.getString("nama_peserta"));

                    konfirmasi.genderView.setText(jsonObject.getString("jenis_kelamin"));
                    konfirmasi.phoneView.setText(jsonObject.getString("no_hp"));
                    konfirmasi.whatsappView.setText(jsonObject.getString("no_wa"));
                    konfirmasi.emailView.setText(jsonObject.getString("email"));

                    String jenisPembayaran = jsonObject.getString("jenis_pembayaran");
                    // The fee field holds either the literal "Gratis", which is shown as is, or a
                    // whole number, which is parsed and shown as currency.
                    if (jenisPembayaran.equals("Gratis")) {
                        konfirmasi.feeView.setText(jsonObject.getString("jenis_pembayaran"));
                    } else {
                        NumberFormat formatter = NumberFormat
                                .getCurrencyInstance(new Locale("in", "ID"));
                        // parseInt accepts only an integer string. A value such as "150000.00"
                        // throws NumberFormatException, which is not a JSONException and so is not
                        // caught here.
                        konfirmasi.feeAmount =
                                Integer.parseInt(jsonObject.getString("jenis_pembayaran"));
                        // The Indonesian locale formats with the Rp symbol and dot-grouped
                        // thousands, so 150000 appears as an amount grouped like 150.000.
                        konfirmasi.feeView.setText(formatter.format((double) konfirmasi.feeAmount)); // format IDR
                    }
                    String modelJersey = jsonObject.getString("model_jersey");
                    // An empty model string shows the no-jersey text. Size is checked on its own,
                    // so one field can show that text while the other shows a value.
                    if (modelJersey.equals(""))
                        konfirmasi.jerseyModelView.setText("Tidak ada Jersey :(");
                    else
                        konfirmasi.jerseyModelView.setText(jsonObject.getString("model_jersey"));
                    String ukuranJersey = jsonObject.getString("ukuran_jersey");
                    if (ukuranJersey.equals(""))
                        konfirmasi.jerseySizeView.setText("Tidak ada Jersey :(");
                    else
                        konfirmasi.jerseySizeView.setText(jsonObject.getString("ukuran_jersey"));
                }

            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
