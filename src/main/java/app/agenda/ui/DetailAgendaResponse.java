/*
 * Fills the booking detail screen of ActDetailAgendaGowesmu from a Volley string reply. The reply
 * is parsed as a JSON object, and only a "status" of "200" leads on to its "records" array. Each
 * record is written straight into view fields the activity already holds, and into feeAmount.
 * Before touching views, each record also passes its province and city codes to the activity's
 * static getProvinceName and getDistrictName. Every record overwrites the same views, so the last
 * record in the array is what stays on screen.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDetailAgendaGowesmu;
import id.nci.agendagowes.R;

import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * The activity's view fields must be bound before a reply arrives, since setText on a null field
 * throws.
 */
public class DetailAgendaResponse implements Response.Listener<String> {
    public final ActDetailAgendaGowesmu activity;

    public DetailAgendaResponse(ActDetailAgendaGowesmu activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // Any other status leaves the screen untouched, and so does a missing "status" key,
            // which throws JSONException.
            if(json.getString("status").equals("200")){
                JSONArray records = json.getJSONArray("records");
                for (int i = 0; i < records.length(); i++){
                    JSONObject jsonObject = records.getJSONObject(i);
                    String prov = jsonObject.getString("provinsi");
                    String kota = jsonObject.getString("kota");
                    // Lowercased only for the virtual check below, so "Virtual Ride" and "VIRTUAL"
                    // both match; the displayed name is read again unchanged.
                    String eventName = jsonObject.getString("nama_event").toLowerCase();

                    ActDetailAgendaGowesmu.getProvinceName(activity, prov);
                    ActDetailAgendaGowesmu.getDistrictName(activity, prov, kota);

                    // Unlike the other views, this one is looked up again for each record and kept
                    // on the activity.
                    activity.bookingCodeView = activity.findViewById(R.id.tvIsi_kdPesan);
                    // Each getString throws JSONException on a missing key; views set before that
                    // key keep their new text and the rest of the loop is skipped.
                    activity.eventNameView.setText(jsonObject.getString("nama_event"));
                    activity.organizerView.setText(jsonObject.getString("nama_eo"));
                    activity.scheduleView.setText(jsonObject.getString("tanggal_mulai"));
                    activity.locationDetailView.setText("Pukul " + jsonObject.getString("pukul"));
                    activity.paymentDateView.setText(jsonObject.getString("tanggal_bukti_bayar"));
                    activity.approvalDateView.setText(jsonObject.getString("tanggal_approval"));
                    activity.participantNameView.setText(jsonObject.getString("nama_peserta"));
                    activity.genderView.setText(jsonObject.getString("jenis_kelamin"));
                    activity.phoneView.setText(jsonObject.getString("no_hp"));
                    activity.whatsappView.setText(jsonObject.getString("no_wa"));
                    activity.emailView.setText(jsonObject.getString("email"));
                    activity.bookingCodeView.setText(jsonObject.getString("nomor_peserta"));

                    // True only when the lowercased name contains "virtual". That case shows the
                    // integration button and gives the scroll area an 80-pixel bottom margin;
                    // other events hide the button and set the margin to 0.
                    boolean itemContainsVirtual = String.valueOf(eventName.contains("virtual")).equals("true");

                    if (itemContainsVirtual){
                        activity.integrationButton.setVisibility(View.VISIBLE);

                        //ubah margin bawah jadi lebih besar
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.contentScroll.getLayoutParams();
                        params.setMargins(
                                0,
                                0,
                                0,
                                80
                        );

                        activity.contentScroll.setLayoutParams(params);
                    } else {
                        activity.integrationButton.setVisibility(View.GONE);

                        //ubah margin bawah jadi lebih kecil
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.contentScroll.getLayoutParams();
                        params.setMargins(
                                0,
                                0,
                                0,
                                0
                        );

                        activity.contentScroll.setLayoutParams(params);
                    }

                    String fee = jsonObject.getString("jenis_pembayaran");
                    // Any value but the literal "Gratis" is read as a whole number: "50000" is
                    // stored in feeAmount as 50000 and shown in the in-ID locale's currency
                    // format. A non-numeric value throws NumberFormatException, which propagates
                    // past the JSONException catch.
                    if (fee.equals("Gratis")){
                        activity.feeView.setText(jsonObject.getString("jenis_pembayaran"));
                    } else {
                        Locale locale = new Locale("in", "ID");
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
                        activity.feeAmount = Integer.parseInt(jsonObject.getString("jenis_pembayaran"));
                        activity.feeView.setText(formatter.format((double) activity.feeAmount));
                    }

                    String jersey = jsonObject.getString("model_jersey");
                    // An empty model string gets the fixed fallback text; the size below follows
                    // the same rule on its own.
                    if (jersey.equals("")){
                        activity.jerseyModelView.setText("Tidak ada Jersey :(");
                    } else {
                        activity.jerseyModelView.setText(jsonObject.getString("model_jersey"));
                    }

                    String jerseySize = jsonObject.getString("ukuran_jersey");
                    if (jerseySize.equals("")){
                        activity.jerseySizeView.setText("Tidak ada Jersey :(");
                    } else {
                        activity.jerseySizeView.setText(jsonObject.getString("ukuran_jersey"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
