package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActAgendaGowesmu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener untuk menangani error saat request API daftar agenda gagal.
 *
 * <p>Berfungsi untuk:
 * <ul>
 *     <li>Menyembunyikan RecyclerView agenda.</li>
 *     <li>Menampilkan empty state ketika request gagal.</li>
 * </ul>
 *
 * <p>Listener ini digunakan bersama {@link AgendaListListener}.
 */
public class AgendaErrorListener implements Response.ErrorListener {

    public final ActAgendaGowesmu activity;

    /**
     * Constructor AgendaErrorListener.
     * Menghubungkan listener dengan activity ActAgendaGowesmu.
     *
     * @param agendaGowesmuActivity referensi activity agenda Gowesmu
     */
    public AgendaErrorListener(ActAgendaGowesmu agendaGowesmuActivity) {
        activity = agendaGowesmuActivity;
    }

    /**
     * Callback ketika terjadi error pada response API.
     *
     * <p>Method ini akan:
     * <ul>
     *     <li>Menyembunyikan RecyclerView agenda.</li>
     *     <li>Menampilkan empty layout.</li>
     * </ul>
     *
     * @param error objek error request
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // On any request error the list is hidden and the empty state is shown, which matches the
        // JSON-failure path in AgendaListListener.
        activity.agendaRecycler.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
