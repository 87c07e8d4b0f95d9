package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventProfile;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request untuk mengirim data profil peserta ke API server.
 *
 * Data yang dikirim mencakup:
 * <ul>
 *     <li>ID Google pengguna</li>
 *     <li>Nama</li>
 *     <li>Tempat lahir</li>
 *     <li>Tanggal lahir</li>
 *     <li>Jenis kelamin</li>
 *     <li>Golongan darah</li>
 *     <li>Pekerjaan</li>
 *     <li>Alamat</li>
 *     <li>Kontak peserta</li>
 * </ul>
 */
public class ProfileRequest extends StringRequest {

    /**
     * Reference ke activity ActDaftarEventProfile,
     * dipakai untuk mengambil ID Google pengguna.
     */
    public final ActDaftarEventProfile profile;

    /**
     * Nama lengkap peserta.
     */
    public final String nama;

    /**
     * Nama panggilan peserta.
     */
    public final String panggilan;

    /**
     * Tempat lahir peserta.
     */
    public final String tempatLahir;

    /**
     * Tanggal lahir peserta.
     */
    public final String tanggalLahir;

    /**
     * Jenis kelamin peserta.
     */
    public final String jenisKelamin;

    /**
     * Golongan darah peserta.
     */
    public final String golonganDarah;

    /**
     * Pekerjaan peserta.
     */
    public final String pekerjaan;

    /**
     * Provinsi domisili peserta.
     */
    public final String provinsi;

    /**
     * Kota/kabupaten domisili peserta.
     */
    public final String kota;

    /**
     * Alamat lengkap peserta.
     */
    public final String alamat;

    /**
     * Kode pos peserta.
     */
    public final String kodePos;

    /**
     * Nomor handphone peserta.
     */
    public final String noHp;

    /**
     * Nomor WhatsApp peserta.
     */
    public final String noWa;

    /**
     * Email aktif peserta.
     */
    public final String email;

    /**
     * Constructor ProfileRequest.
     *
     * Menginisialisasi request beserta seluruh data profil peserta.
     *
     * @param profile reference activity
     * @param method metode HTTP request
     * @param url endpoint API
     * @param responseListener listener response sukses
     * @param errorListener listener response error
     * @param nama nama peserta
     * @param panggilan nama panggilan peserta
     * @param tempatLahir tempat lahir peserta
     * @param tanggalLahir tanggal lahir peserta
     * @param jenisKelamin jenis kelamin peserta
     * @param golonganDarah golongan darah peserta
     * @param pekerjaan pekerjaan peserta
     * @param provinsi provinsi domisili
     * @param kota kota domisili
     * @param alamat alamat lengkap
     * @param kodePos kode pos
     * @param noHp nomor handphone
     * @param noWa nomor WhatsApp
     * @param email email peserta
     */
    public ProfileRequest(ActDaftarEventProfile profile, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String nama, String panggilan, String tempatLahir, String tanggalLahir, String jenisKelamin, String golonganDarah, String pekerjaan, String provinsi, String kota, String alamat, String kodePos, String noHp, String noWa, String email) {
        // The method, URL and both listeners go to the superclass, and the profile fields are sent
        // from getParams().
        super(method, url, responseListener, errorListener);
        this.profile = profile;
        this.nama = nama;
        this.panggilan = panggilan;
        this.tempatLahir = tempatLahir;
        this.tanggalLahir = tanggalLahir;
        this.jenisKelamin = jenisKelamin;
        this.golonganDarah = golonganDarah;
        this.pekerjaan = pekerjaan;
        this.provinsi = provinsi;
        this.kota = kota;
        this.alamat = alamat;
        this.kodePos = kodePos;
        this.noHp = noHp;
        this.noWa = noWa;
        this.email = email;
    }

    /**
     * Mengirim data profil peserta ke server.
     *
     * @return map parameter request
     */
    @Override
    public Map<String, String> getParams(){
        // These keys are the form field names the server expects, so renaming any key changes what
        // the server receives.
        HashMap<String, String> params = new HashMap<>();
        // The Google id is read from the activity when the request body is built, not when the
        // request is constructed.
        params.put("id_google", profile.googleId);
        params.put("nama", nama);
        params.put("panggilan", panggilan);
        params.put("tempat_lahir", tempatLahir);
        params.put("tanggal_lahir", tanggalLahir);
        params.put("jk", jenisKelamin);
        params.put("gol_darah", golonganDarah);
        params.put("pekerjaan", pekerjaan);
        params.put("provinsi", provinsi);
        params.put("kota", kota);
        params.put("alamat", alamat);
        params.put("kode_pos", kodePos);
        params.put("no_hp", noHp);
        params.put("no_wa", noWa);
        params.put("email", email);
        return params;
    }
}
