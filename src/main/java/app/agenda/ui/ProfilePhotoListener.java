package app.agenda.ui;

import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Listener untuk menangani response API saat mengambil foto profil pengguna.
 *
 * <p>Berfungsi untuk:
 * <ul>
 *     <li>Memproses response JSON dari server.</li>
 *     <li>Memuat foto profil ke avatar pengguna.</li>
 *     <li>Menampilkan pesan dari server jika response memberikan status khusus.</li>
 * </ul>
 *
 * <p>Status response yang ditangani:
 * <ul>
 *     <li>200 → foto profil dimuat jika tersedia.</li>
 *     <li>201 → pesan dari server ditampilkan.</li>
 * </ul>
 */
public class ProfilePhotoListener implements Response.Listener<String> {
    public final PersonalFragment owner;

    /**
     * Constructor ProfilePhotoListener.
     * Menghubungkan listener dengan PersonalFragment.
     *
     * @param owner fragment pengelola foto profil
     */
    public ProfilePhotoListener(PersonalFragment owner) {
        this.owner = owner;
    }

    /**
     * Callback ketika response JSON dari API foto profil diterima.
     *
     * <p>Method ini akan:
     * <ul>
     *     <li>Membaca JSON response dari server.</li>
     *     <li>Mengekstrak status response.</li>
     *     <li>Memuat foto profil jika tersedia.</li>
     *     <li>Menampilkan pesan melalui Toast jika server memberikan pesan khusus.</li>
     * </ul>
     *
     * @param response response API dalam format JSON String
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");

            // Status "200" loads the photo only when the "foto" value is non-empty. An empty value
            // keeps the current avatar.
            if (status.equals("200")) {
                String photoUrl = result.getString("foto");
                if (!photoUrl.equals("")) {
                    Glide.with(owner.activity).load(photoUrl).into(owner.avatarView);
                }
            }
            else if (status.equals("201")) {
                String message = result.getString("message");
                Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
