package app.agenda.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

/**
 * Runnable yang digunakan saat tombol batal/keluar popup di
 * {@link ActDaftarEventKonfirmasi} ditekan lama.
 *
 * <p>Cara kerja:
 * <ul>
 *     <li>Mengubah warna background menjadi merah semi-transparan.</li>
 *     <li>Menjadwalkan dirinya kembali setelah 100ms.</li>
 * </ul>
 */
public class BlinkRunnable implements Runnable {

    /**
     * Layout tombol yang akan diberikan efek visual.
     */
    public final RelativeLayout layout;

    /**
     * Constructor BlinkRunnable.
     *
     * @param activity instance {@link ActDaftarEventKonfirmasi}
     * @param layout layout tombol batal/keluar
     */
    public BlinkRunnable(ActDaftarEventKonfirmasi activity, RelativeLayout layout) {
        this.layout = layout;
    }

    /**
     * Method yang dijalankan secara berulang.
     */
    @Override
    public void run() {
        // The runnable reposts itself every 100 ms until the touch listener removes it from the
        // view's queue.
        layout.setBackgroundColor(Color.parseColor("#70DA0B45"));
        layout.postDelayed(this, 100);
    }
}
