package app.agenda.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;
import id.nci.agendagowes.ActMain;

/**
 * Listener untuk menangani event sentuhan (touch event)
 * pada tombol konfirmasi di {@link ActDaftarEventKonfirmasi}.
 *
 * <p>Fungsi utama:
 * <ul>
 *     <li>Memberikan efek visual saat tombol ditekan.</li>
 *     <li>Menjalankan runnable efek ketika tombol ditekan lama.</li>
 *     <li>Mengembalikan tampilan tombol ke kondisi semula setelah disentuh.</li>
 * </ul>
 *
 * <p>Saat jari dilepas dari tombol:
 * <ul>
 *     <li>Popup akan ditutup.</li>
 *     <li>Navigasi diarahkan ke {@link ActMain}.</li>
 * </ul>
 */
public class ConfirmTouchListener implements View.OnTouchListener {

    /**
     * Referensi ke activity {@link ActDaftarEventKonfirmasi}.
     */
    public final ActDaftarEventKonfirmasi activity;

    /**
     * Layout tombol konfirmasi yang sedang disentuh.
     */
    public final RelativeLayout layout;

    /**
     * Runnable yang menjalankan efek ketika tombol ditekan lama.
     */
    public final Runnable runnable;

    /**
     * Constructor ConfirmTouchListener.
     * Menghubungkan activity, layout tombol, dan efek visual.
     *
     * @param activity instance {@link ActDaftarEventKonfirmasi}
     * @param layout layout tombol konfirmasi
     * @param runnable runnable yang digunakan untuk efek saat ditekan lama
     */
    public ConfirmTouchListener(ActDaftarEventKonfirmasi activity, RelativeLayout layout, Runnable runnable) {
        this.activity = activity;
        this.layout = layout;
        this.runnable = runnable;
    }

    /**
     * Method utama untuk menangani event sentuhan pada tombol.
     *
     * @param v komponen View yang disentuh
     * @param event event sentuhan yang dilakukan pengguna
     * @return true karena event sudah ditangani
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press the background changes at once, and the repeating effect starts only after the
        // system long-press timeout.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.setBackgroundColor(Color.parseColor("#DFDFDF"));

            // Run runnable after a long press
            v.postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
        }
        else {
            handleOtherEvent(event, v);
        }
        // Returning true consumes every event, so this view receives the whole gesture, including
        // MOVE, UP and CANCEL.
        return true;
    }

    /**
     * Method untuk menangani event selain {@link MotionEvent#ACTION_DOWN}.
     *
     * <p>Jika jari dilepas ({@link MotionEvent#ACTION_UP}):
     * <ul>
     *     <li>Popup ditutup.</li>
     *     <li>Navigasi diarahkan ke {@link ActMain}.</li>
     * </ul>
     *
     * <p>Warna tombol selalu dikembalikan dan runnable dihentikan.
     *
     * @param event event sentuhan MotionEvent
     * @param v View tombol yang disentuh
     */
    private void handleOtherEvent(MotionEvent event, View v) {
        // Only a finger lift confirms the action. It closes the popup, opens the main screen
        // tagged with the source page, and finishes this activity.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.exitPopup.dismiss();

            Intent intent = new Intent(activity.activity, ActMain.class);
            intent.putExtra("dari_act", "ActDaftarEvent");
            activity.activity.startActivity(intent);
            activity.finish();
        }

        // Every non-DOWN event, including MOVE and CANCEL, restores the colour and removes the
        // pending effect. Without the removal, the self-reposting runnable would keep running
        // after release.
        layout.setBackgroundColor(Color.parseColor("#CECECE"));

        // Stop the pending runnable
        v.removeCallbacks(runnable);
    }

}
