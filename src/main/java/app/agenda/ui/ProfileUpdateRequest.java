/*
 * Builds the profile update request for ActProfile by extending BaseRequest. The constructor
 * stores the profile fields and the photo. getParams returns the fields as text values keyed by
 * the server's names, and getFileParams returns the photo as one JPEG file part under "foto". Both
 * maps are rebuilt on each call.
 */
package app.agenda.ui;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import app.agenda.list.BaseRequest;
import id.nci.agendagowes.ActProfile;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ProfileUpdateRequest extends BaseRequest {
    public final ActProfile profile;
    public final String name, nickname, birthPlace, birthDate, gender, bloodType, job, province, city, address, postalCode,
                phone, whatsapp, email;
    public final Bitmap photo;

    public ProfileUpdateRequest(ActProfile profile, int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener, String name, String nickname, String birthPlace, String birthDate, String gender, String bloodType, String job, String province, String city, String address, String postalCode, String phone, String whatsapp, String email, Bitmap photo) {
        super(method, url, listener, errorListener);
        this.profile = profile;
        this.name = name;
        this.nickname = nickname;
        this.birthPlace = birthPlace;
        this.birthDate = birthDate;
        this.gender = gender;
        this.bloodType = bloodType;
        this.job = job;
        this.province = province;
        this.city = city;
        this.address = address;
        this.postalCode = postalCode;
        this.phone = phone;
        this.whatsapp = whatsapp;
        this.email = email;
        this.photo = photo;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // id_google is read from profile.userId when getParams runs, not when the request is
        // built, so it reflects the value at that moment.
        map.put("id_google", profile.userId);
        map.put("nama", name);
        map.put("panggilan", nickname);
        map.put("tempat_lahir", birthPlace);
        map.put("tanggal_lahir", birthDate);
        map.put("jk", gender);
        map.put("gol_darah", bloodType);
        map.put("pekerjaan", job);
        map.put("provinsi", province);
        map.put("kota", city);
        map.put("alamat", address);
        map.put("kode_pos", postalCode);
        map.put("no_hp", phone);
        map.put("no_wa", whatsapp);
        map.put("email", email);
        return map;
    }

    @Override
    public Map<String, FilePart> getFileParams() {
        Map<String, FilePart> map = new HashMap<>();
        // The name is the current time in milliseconds plus ".jpg", for example 1234567890123.jpg,
        // so separate calls can produce different names.
        String fileName = System.currentTimeMillis() + ".jpg";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Uses JPEG quality 90 on the 0 to 100 scale; the bitmap is compressed again each time
        // getFileParams is called.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        map.put("foto", new FilePart(fileName, stream.toByteArray()));
        return map;
    }
}
