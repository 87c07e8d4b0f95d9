/*
 * Fills the ActProfile form from a status "200" response, one pass per entry of "records", with
 * later entries overwriting earlier ones. Text fields are copied directly, the photo is loaded
 * with Picasso, the birth date is split into numeric parts, and gender and blood group also check
 * the matching radio button. The province and city ids go into ActProfile's static fields. The
 * province name comes from a second request handled by ProvinceResponseListener, and the city goes
 * through ActProfile.loadKabupaten. Other statuses do nothing, and a JSONException stops the pass
 * at the point where it was thrown.
 */
package app.agenda.ui;

import com.squareup.picasso.Picasso;

import id.nci.agendagowes.ActProfile;
import id.nci.agendagowes.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

public class ProfileResponseListener implements Response.Listener<String> {
    public final ActProfile activity;

    public ProfileResponseListener(ActProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        int i;
        JSONObject jObj;
        String status;
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(response);
            status = jsonObj.getString("status");
            if (status.equals("200")) {
                JSONArray jArray = jsonObj.getJSONArray("records");
                for (i = 0; i < jArray.length(); i++) {
                    jObj = jArray.getJSONObject(i);
                    activity.namaText.setText(jObj.getString("display_name"));
                    activity.emailInfoText.setText(jObj.getString("user_email"));
                    // An empty "foto" skips loading, so avatarImage keeps what it already shows.
                    if (!jObj.getString("foto").equals("")) {
                        Picasso.get().load(jObj.getString("foto")).into(activity.avatarImage, null);
                    }
                    activity.panggilanInput.setText(jObj.getString("panggilan"));
                    activity.tmptLahirInput.setText(jObj.getString("tempat_lahir"));
                    String tglLahir = jObj.getString("tanggal_lahir");
                    if (!tglLahir.equals("")) {
                        activity.tglLahirText.setText(tglLahir);
                        // The date has the day first and the year last, at fixed positions
                        String year;
                        String month;
                        String day;
                        // This needs at least ten characters with a two-digit day and month. For
                        // example, "05-08-1990" gives year 1990, month 7 (stored zero-based), day
                        // 5 and tglLahir "19900805". A shorter or non-numeric string throws a
                        // runtime exception that the JSONException handler does not catch.
                        year = tglLahir.substring(6, 10);
                        month = tglLahir.substring(3, 5);
                        day = tglLahir.substring(0, 2);
                        activity.tglLahirYear = Integer.parseInt(year);
                        activity.tglLahirMonth = Integer.parseInt(month) - 1;
                        activity.tglLahirDay = Integer.parseInt(day);
                        activity.tglLahir = year + month + day;
                    }
                    String jenisKelamin = jObj.getString("jk");
                    if (!jenisKelamin.equals("")) {
                        activity.jenisKelaminText.setText(jenisKelamin);
                        activity.jenisKelamin = jObj.getString("jk");
                        // Matching is exact, so any other non-empty value, including one in a
                        // different case, checks rbFemale.
                        if (activity.jenisKelamin.equals("Laki-Laki")) {
                            activity.jenisKelaminGroup.check(R.id.rbMale);
                        } else {
                            activity.jenisKelaminGroup.check(R.id.rbFemale);
                        }
                    }
                    String golDarah = jObj.getString("golongan_darah");
                    if (!golDarah.equals("")) {
                        activity.golDarahText.setText(golDarah);
                        activity.golDarah = jObj.getString("golongan_darah");
                        // A value other than these four is shown as text but checks no button.
                        if (activity.golDarah.equals("A")) {
                            activity.golDarahGroup.check(R.id.rbA);
                        }  else if (activity.golDarah.equals("B")) {
                            activity.golDarahGroup.check(R.id.rbB);
                        } else if (activity.golDarah.equals("O")) {
                            activity.golDarahGroup.check(R.id.rbO);
                        } else if (activity.golDarah.equals("AB")) {
                            activity.golDarahGroup.check(R.id.rbAB);
                        }
                    }
                    activity.pekerjaanInput.setText(jObj.getString("pekerjaan"));
                    if (!jObj.getString("provinsi").equals("")) {
                        // The id is saved in the static field before the request, and the listener
                        // gets its own copy, so later changes to the static do not affect the
                        // lookup.
                        ActProfile.selectedProvinsiId = jObj.getString("provinsi");
                        JsonArrayRequest provinsiRequest = new JsonArrayRequest(Request.Method.GET,
                                "https://app-data.example/site/wp-content/uploads/data-indonesia-master/propinsi.json",
                                null, new ProvinceResponseListener(activity, ActProfile.selectedProvinsiId),
                                new ProfileErrorListener3(activity));
                        b.r.z.d(activity).add(provinsiRequest);
                    }
                    if (!jObj.getString("kota").equals("")) {
                        ActProfile.selectedKotaId = jObj.getString("kota");
                        // loadKabupaten receives the static province id, which this record sets
                        // only when "provinsi" is non-empty; otherwise it carries whatever earlier
                        // value was left there.
                        ActProfile.loadKabupaten(activity, ActProfile.selectedProvinsiId, ActProfile.selectedKotaId);
                    }
                    activity.alamatInput.setText(jObj.getString("alamat"));
                    activity.kodePosInput.setText(jObj.getString("kode_pos"));
                    activity.noHpInput.setText(jObj.getString("no_hp"));
                    activity.whatsappInput.setText(jObj.getString("no_wa"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
