package app.agenda.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.AgendaItem;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import id.nci.agendagowes.ActLogin;
import id.nci.agendagowes.R;

import java.util.ArrayList;
import java.util.List;
import app.core.util.text.AppHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * Fragment untuk menampilkan daftar agenda yang telah disetujui.
 *
 * <p>Fungsi utama:
 * <ul>
 *     <li>Mengambil notifikasi pengguna dari API server.</li>
 *     <li>Mengambil daftar agenda yang disetujui dari API server.</li>
 * </ul>
 *
 * <p>Catatan:
 * Jika pengguna belum login, maka otomatis diarahkan ke {@link ActLogin}.
 */
public class ApprovedAgendaFragment extends Fragment {
    /**
     * These static fields are shared across instances and outlive the fragment, and
     * ImageClickListener reads activity from here.
     */
    public static Activity activity;
    public static PopupWindow popupWindow;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout approvedLayout;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout ticketContentLayout;
    public static String eventName;
    /** Akun Google Sign-In pengguna yang sedang login. */
    public GoogleSignInAccount account;
    /** ID pengguna. */
    public String userId;
    /** RecyclerView untuk daftar agenda. */
    public RecyclerView agendaList;
    /** Daftar data agenda yang akan ditampilkan. */
    public List<AgendaItem> agendaItems;
    /** TextView notifikasi. */
    public TextView notifText;
    /** Layout penampung status agenda. */
    public RelativeLayout statusLayout;

    /**
     * Dipanggil ketika Fragment telah dibuat dan siap digunakan.
     *
     * @param savedInstanceState State sebelumnya jika Fragment restart
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The static activity is set first, because later request listeners and ImageClickListener
        // depend on it.
        activity = getActivity();
        account = b.r.z.a(getActivity());
        if (account != null) {
            userId = account.getId();

            String notificationURL = AppHelper.buildUrl("https://api-all.ride-events.example/get_notif/").append(userId).toString();

            // Notifications are requested only for a signed-in user.
            StringRequest notifRequest = new StringRequest(Request.Method.GET, notificationURL, new ApprovalStatusListener(this), new SilentErrorListener(this));
            b.r.z.d(activity).add(notifRequest);
        } else {
            Intent intent = new Intent(getActivity(), ActLogin.class);
            intent.putExtra("dari_act", "FragAgendaDisetujui");
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        // The list is created before the agenda request, so the response listener has a list to
        // fill.
        agendaItems = new ArrayList<>();
        agendaList.setHasFixedSize(true);

        // The agenda request is sent with userId as the final path segment.
        String url = "https://api-all.ride-events.example/get_agenda_setuju/"+userId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new PaidEventListener(this), new PaidEventErrorListener(this));
        b.r.z.d(activity).add(stringRequest);
    }

    /**
     * Membuat tampilan Fragment dengan layout XML.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_agenda_disetujui, container, false);

        // Binding to static fields means the last inflated view replaces the earlier reference for
        // every user of these fields.
        agendaList = v.findViewById(R.id.rvAgenda_disetujui);
        approvedLayout = v.findViewById(R.id.rlAgenda_disetujui);
        ticketContentLayout = v.findViewById(R.id.rlContent_tiket);
        notifText = v.findViewById(R.id.tvNotif);
        statusLayout = v.findViewById(R.id.rlStatus);

        return v;
    }
}
