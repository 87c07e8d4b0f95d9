package app.agenda.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;

/**
 * Runnable untuk efek berulang pada tombol filter pencarian saat ditekan lama.
 *
 * <p>Runnable ini menjadwalkan dirinya kembali setiap 100ms.
 */
public class SearchRefreshRunnable implements Runnable {

    /**
     * Referensi ke {@link ActPencarian}.
     */
    public final ActPencarian activity;

    /**
     * Layout tombol filter yang dianimasikan.
     */
    public final RelativeLayout layout;

    /**
     * TextView judul filter yang juga diubah saat runnable berjalan.
     */
    public final TextView textView;

    /**
     * Constructor untuk menerima komponen UI yang akan dianimasikan.
     */
    public SearchRefreshRunnable(ActPencarian activity, RelativeLayout layout, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.textView = textView;
    }

    /**
     * Menjalankan efek secara berulang.
     */
    @Override
    public void run() {
        // The selected look is reapplied every 100 ms while the long press lasts, and the touch
        // listener stops it by removing this runnable.
        ActPencarian.setItemSelected(activity, layout, textView);

        layout.postDelayed(this, 100);
    }
}
