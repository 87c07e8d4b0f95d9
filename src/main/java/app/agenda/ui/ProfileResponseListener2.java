/*
 * Fills the event-registration profile form from a profile JSON response. With status "200", each
 * record is copied into the activity's inputs, radio groups and date fields. Date, gender, blood
 * type, province and kota are skipped when empty; membership, branch and account number are
 * skipped when JSON null. A non-empty province starts a province-list request, and a non-empty
 * kota calls loadKabupaten with the static province and kota ids, which are shared at class level
 * with ActDaftarEventProfile.
 */
package app.agenda.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileResponseListener2 implements Response.Listener<String> {
    public final ActDaftarEventProfile profile;

    public ProfileResponseListener2(ActDaftarEventProfile profile) {
        this.profile = profile;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            if (status.equals("200")) {
                JSONArray records = json.getJSONArray("records");
                // Every record writes the same fields, so with several records the last one's
                // values remain.
                for (int i = 0; i < records.length(); i++) {
                    JSONObject jsonObject = records.getJSONObject(i);
                    profile.panggilanInput.setText(jsonObject.getString("panggilan"));
                    profile.tempatLahirInput.setText(jsonObject.getString("tempat_lahir"));
                    String tgl = jsonObject.getString("tanggal_lahir");
                    if (!tgl.equals("")) {
                        profile.tanggalLahirText.setText(tgl);
                        // Day, month and year are read from fixed positions
                        String year = tgl.substring(6, 10);
                        // These substrings need a value of at least 10 characters with digits in
                        // those slots. A shorter or non-numeric value throws an exception that the
                        // JSONException handler below does not catch.
                        String month = tgl.substring(3, 5);
                        String day = tgl.substring(0, 2);
                        // The month is stored zero-based. For 05-08-1990, tanggalYear is 1990,
                        // tanggalMonth is 7 and tanggalDay is 5, while tanggalLahir becomes
                        // "19900805".
                        profile.tanggalYear = Integer.parseInt(year);
                        profile.tanggalMonth = Integer.parseInt(month) - 1;
                        profile.tanggalDay = Integer.parseInt(day);
                        profile.tanggalLahir = year + month + day;
                    }
                    String jk = jsonObject.getString("jk");
                    if (!jk.equals("")) {
                        profile.jenisKelaminText.setText(jk);
                        profile.jenisKelamin = jsonObject.getString("jk");
                        // Only the exact text "Laki-Laki" checks rbMale; any other non-empty value
                        // checks rbFemale.
                        if (profile.jenisKelamin.equals("Laki-Laki")) {
                            profile.jenisKelaminGroup.check(R.id.rbMale);
                        } else {
                            profile.jenisKelaminGroup.check(R.id.rbFemale);
                        }
                    }
                    String gol = jsonObject.getString("golongan_darah");
                    if (!gol.equals("")) {
                        profile.golDarahText.setText(gol);
                        profile.golDarah = jsonObject.getString("golongan_darah");
                        // A value other than A, B, O or AB still shows in golDarahText but leaves
                        // the radio group's selection unchanged.
                        if (profile.golDarah.equals("A")) {
                            profile.golDarahGroup.check(R.id.rbA);
                        } else if (profile.golDarah.equals("B")) {
                            profile.golDarahGroup.check(R.id.rbB);
                        } else if (profile.golDarah.equals("O")) {
                            profile.golDarahGroup.check(R.id.rbO);
                        } else if (profile.golDarah.equals("AB")) {
                            profile.golDarahGroup.check(R.id.rbAB);
                        }
                    }
                    profile.pekerjaanInput.setText(jsonObject.getString("pekerjaan"));
                    if (!jsonObject.getString("provinsi").equals("")) {
                        // provinsiId is static, so it is shared by every ActDaftarEventProfile,
                        // and it is set here before the kota step below reads it.
                        ActDaftarEventProfile.provinsiId = jsonObject.getString("provinsi");
                        String provinsiId = ActDaftarEventProfile.provinsiId;
                        // The province list is fetched as a JSON array. ProvinceNameListener picks
                        // the entry with this id and writes its name to the static provinsiText,
                        // while EventProfileErrorListener receives failures.
                        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                                "https://events.example/files/wp-content/uploads/data-indonesia-master/propinsi.json",
                                null, new ProvinceNameListener(profile, provinsiId), new EventProfileErrorListener(profile));
                        b.r.z.d(profile).add(request);
                    }
                    if (!jsonObject.getString("kota").equals("")) {
                        // If this record's provinsi is empty, loadKabupaten receives whatever
                        // provinsiId was left from earlier.
                        ActDaftarEventProfile.kotaId = jsonObject.getString("kota");
                        ActDaftarEventProfile.loadKabupaten(profile, ActDaftarEventProfile.provinsiId, ActDaftarEventProfile.kotaId);
                    }
                    profile.alamatInput.setText(jsonObject.getString("alamat"));
                    profile.kodePosInput.setText(jsonObject.getString("kode_pos"));
                    profile.noHp.setText(jsonObject.getString("no_hp"));
                    profile.whatsapp.setText(jsonObject.getString("no_wa"));
                    String anggota = jsonObject.getString("anggota");
                    // These three fields signal absence with JSON null, which getString returns as
                    // the text "null", unlike the empty-string checks above.
                    if (!anggota.equals("null")) {
                        profile.statusKaryawanText.setText(anggota);
                        profile.statusKaryawan = anggota;
                        // Only "Ya" checks rbKaryawanYa; any other value checks rbKaryawanTidak.
                        if (profile.statusKaryawan.equals("Ya")) {
                            profile.statusKaryawanGroup.check(R.id.rbKaryawanYa);
                        } else {
                            profile.statusKaryawanGroup.check(R.id.rbKaryawanTidak);
                        }
                    }
                    if (!jsonObject.getString("id_cabang").equals("null")) {
                        ActDaftarEventProfile.cabangId = jsonObject.getString("id_cabang");
                        String cabang = jsonObject.getString("nama_cabang");
                        // cabangText is static, like cabangId, so the branch name goes to a view
                        // held at class level.
                        ActDaftarEventProfile.cabangText.setText(cabang);
                    }
                    if (!jsonObject.getString("no_rekening").equals("null")) {
                        profile.rekening.setText(jsonObject.getString("no_rekening"));
                    }
                }
            }
        } catch (JSONException e) {
            // Fields set before a missing key keep their new values, and the rest of that record
            // and any later records are skipped.
            e.printStackTrace();
        }
    }
}
