package app.agenda.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

/**
 * Listener untuk menangani event sentuh pada tombol batal/keluar
 * di halaman {@link ActDaftarEventKonfirmasi}.
 *
 * <p>Fungsi utama:
 * <ul>
 *     <li>Memberikan efek visual saat tombol ditekan.</li>
 *     <li>Menjalankan runnable efek ketika tombol ditekan lama (long press).</li>
 *     <li>Menutup popup ketika jari dilepas dari tombol.</li>
 * </ul>
 *
 * <p>Saat {@link MotionEvent#ACTION_DOWN}:
 * <ul>
 *     <li>Background tombol berubah menjadi merah semi-transparan.</li>
 *     <li>Runnable efek dipanggil setelah long press timeout.</li>
 * </ul>
 *
 * <p>Saat event lainnya:
 * <ul>
 *     <li>Popup ditutup jika event adalah {@link MotionEvent#ACTION_UP}.</li>
 *     <li>Warna tombol dikembalikan ke normal.</li>
 *     <li>Runnable efek dihapus dari antrean.</li>
 * </ul>
 */
public class ConfirmCancelTouchListener implements View.OnTouchListener {

    /**
     * Referensi ke {@link ActDaftarEventKonfirmasi}.
     */
    public final ActDaftarEventKonfirmasi activity;
    /**
     * Layout tombol batal/keluar yang disentuh.
     */
    public final RelativeLayout layout;
    /**
     * Runnable efek saat tombol ditekan lama.
     */
    public final Runnable runnable;

    /**
     * Constructor ConfirmCancelTouchListener.
     * Menghubungkan activity, layout tombol, dan efek visual.
     *
     * @param activity instance {@link ActDaftarEventKonfirmasi}
     * @param layout layout tombol batal/keluar
     * @param runnable efek tombol saat ditekan lama
     */
    public ConfirmCancelTouchListener(ActDaftarEventKonfirmasi activity, RelativeLayout layout, Runnable runnable) {
        this.activity = activity;
        this.layout = layout;
        this.runnable = runnable;
    }

    /**
     * Menangani event sentuh pada tombol batal.
     *
     * @param v View yang disentuh
     * @param event event sentuhan
     * @return true karena event sudah ditangani
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press, the background changes and the repeating effect is scheduled after the
        // long-press timeout.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.setBackgroundColor(Color.parseColor("#70DA0B45"));

            // Run runnable after a long press
            v.postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
        }
        else {
            handleOtherEvent(event, v);
        }
        // All events are consumed so the button keeps the whole gesture.
        return true;
    }

    /**
     * Method untuk menangani event selain {@link MotionEvent#ACTION_DOWN}.
     *
     * <p>Method ini akan:
     * <ul>
     *     <li>Menutup popup konfirmasi jika jari dilepas.</li>
     *     <li>Mengembalikan warna tombol ke semula.</li>
     *     <li>Menghapus runnable efek dari antrean.</li>
     * </ul>
     *
     * @param event event sentuhan MotionEvent
     * @param v View tombol yang disentuh
     */
    private void handleOtherEvent(MotionEvent event, View v) {
        // Only a finger lift closes the popup, and unlike the confirm button, it opens no other
        // screen.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.exitPopup.dismiss();
        }

        // The resting colour is restored and the effect is removed for UP, MOVE and CANCEL alike,
        // which stops the self-reposting runnable.
        layout.setBackgroundColor(Color.parseColor("#da0b45"));

        // Stop the pending runnable
        v.removeCallbacks(runnable);
    }

}
