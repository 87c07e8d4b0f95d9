package app.agenda.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

/**
 * Listener untuk menangani interaksi sentuh pada tombol reset filter pencarian.
 *
 * <p>Berfungsi untuk:
 * <ul>
 *     <li>Mengatur perubahan tampilan tombol saat ditekan dan dilepas.</li>
 *     <li>Menjalankan runnable ketika tombol ditekan lama.</li>
 *     <li>Mereset seluruh filter pencarian saat jari dilepas.</li>
 * </ul>
 *
 * <p>Aksi reset meliputi:
 * <ul>
 *     <li>Mengembalikan tampilan filter waktu dan kategori.</li>
 *     <li>Menghapus seluruh nilai filter.</li>
 *     <li>Memuat ulang data pencarian default.</li>
 * </ul>
 */
public class SearchTouchListener implements View.OnTouchListener {

    /**
     * Referensi ke {@link ActPencarian}.
     */
    public final ActPencarian activity;

    /**
     * TextView judul tombol reset filter.
     */
    public final TextView titleText;

    /**
     * Layout tombol reset filter.
     */
    public final RelativeLayout layout;

    /**
     * Runnable yang dijalankan ketika tombol ditekan lama.
     */
    public final Runnable runnable;

    /**
     * Layout filter "hari ini", direset bersama filter waktu.
     */
    public final RelativeLayout todayLayout;

    /**
     * Layout filter "minggu ini", direset bersama filter waktu.
     */
    public final RelativeLayout weekLayout;

    /**
     * TextView filter "hari ini".
     */
    public final TextView todayText;

    /**
     * TextView filter "minggu ini".
     */
    public final TextView weekText;

    /**
     * Layout yang direset bersama filter kategori.
     */
    public final RelativeLayout categoryLayout;

    /**
     * Icon filter kategori.
     */
    public final ImageView iconView;

    /**
     * TextView label filter kategori.
     */
    public final TextView labelText;

    /**
     * Constructor untuk menginisialisasi seluruh komponen UI dan logic pada listener.
     */
    public SearchTouchListener(ActPencarian activity, TextView titleText, RelativeLayout layout, Runnable runnable, RelativeLayout todayLayout, RelativeLayout weekLayout, TextView todayText, TextView weekText, RelativeLayout categoryLayout, ImageView iconView, TextView labelText) {
        this.activity = activity;
        this.titleText = titleText;
        this.layout = layout;
        this.runnable = runnable;
        this.todayLayout = todayLayout;
        this.weekLayout = weekLayout;
        this.todayText = todayText;
        this.weekText = weekText;
        this.categoryLayout = categoryLayout;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * Menangani event sentuh pada tombol reset filter.
     *
     * @param v View yang disentuh
     * @param event Event sentuhan
     * @return true karena event sudah ditangani
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On press the button switches to its unselected look, and the long-press effect is
            // scheduled after the system timeout.
            ActPencarian.setItemUnselected(activity, titleText, layout);
            v.postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
        } else {
            // Only a finger lift performs the reset, and MOVE or CANCEL only restore the look.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                titleText.setTextColor(Color.parseColor("#646464"));
                layout.setBackgroundResource(R.drawable.border_merah);
                ActPencarian.resetTimeFilter(activity, todayLayout, weekLayout, todayText, weekText);
                ActPencarian.resetCategoryFilter(activity, categoryLayout, iconView, labelText);

                // The filters are static fields on ActPencarian, so clearing them here resets them
                // for every instance of the screen.
                ActPencarian.kategoriFilter = null;
                ActPencarian.kotaFilter = null;
                ActPencarian.penyelenggaraFilter = null;
                ActPencarian.kategoriNamaFilter = null;
                ActPencarian.kotaNamaFilter = null;
                ActPencarian.penyelenggaraNamaFilter = null;

                activity.emptyText.setVisibility(View.GONE);
                activity.kategoriRecycler.setVisibility(View.GONE);
                activity.kotaRecycler.setVisibility(View.GONE);
                activity.penyelenggaraRecycler.setVisibility(View.GONE);

                // The keyword and sort mode are cleared before reloading, so the reload uses the
                // "default" listing.
                activity.searchInput.setText("");
                activity.sortMode = "default";
                activity.loadSearchData("default");
            } else {
                ActPencarian.setItemUnselected(activity, titleText, layout);
            }

            // The pending effect runnable is removed on every non-DOWN event. It reposts itself,
            // so it would otherwise keep running.
            v.removeCallbacks(runnable);
        }

        // The event is always consumed so this view gets the rest of the gesture.
        return true;
    }

}
