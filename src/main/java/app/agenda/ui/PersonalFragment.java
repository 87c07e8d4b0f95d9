package app.agenda.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import de.hdodenhof.circleimageview.CircleImageView;

import id.nci.agendagowes.ActAgendaGowesmu;
import id.nci.agendagowes.ActLogin;
import id.nci.agendagowes.ActRiwayatPesanan;
import id.nci.agendagowes.ActSettings;
import id.nci.agendagowes.R;
import app.core.util.text.AppHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * Fragment untuk menampilkan dan mengelola profil pengguna
 * serta navigasi ke fitur utama aplikasi.
 *
 * <p>Fungsi utama:
 * <ul>
 *     <li>Menampilkan informasi akun pengguna (nama dan email).</li>
 *     <li>Memuat foto profil pengguna melalui API.</li>
 *     <li>Menyediakan navigasi ke halaman:
 *         <ul>
 *             <li>Agenda Gowesmu</li>
 *             <li>Riwayat Pesanan</li>
 *             <li>Pengaturan Aplikasi</li>
 *         </ul>
 *     </li>
 * </ul>
 *
 * <p>Catatan:
 * Jika pengguna belum login, maka otomatis diarahkan ke {@link ActLogin}.
 */
public class PersonalFragment extends Fragment {
    /** Activity induk Fragment */
    public Activity activity;
    /** Akun Google Sign-In */
    public GoogleSignInAccount account;
    /** ID pengguna */
    public String userId;
    /** TextView nama pengguna */
    public TextView nameText;
    /** TextView email pengguna */
    public TextView emailText;
    /** Avatar pengguna (CircleImageView) */
    public CircleImageView avatarView;
    /** Tombol pengaturan */
    public ImageView settingsIcon;
    /** Layout menu Agenda */
    public RelativeLayout agendaLayout;
    /** Layout menu Riwayat */
    public RelativeLayout riwayatLayout;

    /**
     * Dipanggil ketika Fragment telah dibuat dan siap digunakan.
     *
     * @param savedInstanceState State sebelumnya jika Fragment restart
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parent activity is cached here because the click listeners below both start new
        // screens from it and finish it.
        activity = getActivity();
        account = b.r.z.a(getActivity());

        // The user id, name and email come from the signed-in Google account. Without an account
        // the screen hands over to the login page and closes the host activity.
        if (account != null) {
            userId = account.getId();
            nameText.setText(account.getDisplayName());
            emailText.setText(account.getEmail());
        } else {
            Intent intent = new Intent(getActivity(), ActLogin.class);
            // The "dari_act" extra tells the login screen which page sent the user there.
            intent.putExtra("dari_act", "FragPersonal");
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        // The user id is appended directly as the last path segment of the profile-photo URL.
        String url = AppHelper.buildUrl("https://api-all.ride-events.example/get_photo_profileku/").append(userId).toString();

        // The reply is handled by ProfilePhotoListener, which fills avatarView, so this view must
        // already be bound before the request is queued.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new ProfilePhotoListener(this), new PersonalErrorListener(this));
        b.r.z.d(activity).add(stringRequest);

        // Each menu entry opens its target screen and then finishes the host activity, so Back
        // does not return to this page.
        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ActSettings.class));
                activity.finish();
            }
        });

        agendaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ActAgendaGowesmu.class));
                activity.finish();
            }
        });

        riwayatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ActRiwayatPesanan.class));
                activity.finish();
            }
        });
    }

    /**
     * Membuat tampilan Fragment dengan layout XML.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, and the fragment framework adds the
        // returned view to the container itself.
        View v = inflater.inflate(R.layout.frag_personal, container, false);

        // These fields are bound here, and the other method later sets their text and listeners,
        // so it relies on this method having run first.
        nameText = v.findViewById(R.id.tvNama);
        emailText = v.findViewById(R.id.tvEmail);
        avatarView = v.findViewById(R.id.civAvatar);
        settingsIcon = v.findViewById(R.id.ivSettings);
        agendaLayout = v.findViewById(R.id.rlAgenda_gowes);
        riwayatLayout = v.findViewById(R.id.rlRiwayat_agenda);

        return v;
    }
}
