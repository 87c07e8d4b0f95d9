package app.agenda.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import id.nci.agendagowes.R;

/**
 * Listener untuk mengatur perubahan posisi RecyclerView agenda
 * serta memberikan efek animasi pada item yang sedang berada di posisi snap.
 *
 * <p>Fungsi utama:
 * <ul>
 *     <li>Mendeteksi item yang berada di posisi snap pada RecyclerView.</li>
 *     <li>Memberikan efek animasi scale pada item tersebut.</li>
 *     <li>Memperbarui indikator posisi pada UI.</li>
 * </ul>
 *
 * <p>Digunakan bersamaan dengan {@link AgendaListListener}.
 */
public class AgendaScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Referensi ke {@link AgendaListListener}.
     */
    public final AgendaListListener owner;

    /**
     * Digunakan untuk menentukan item yang sedang berada di posisi snap.
     */
    public final SnapHelper snapHelper;

    /**
     * Layout manager RecyclerView.
     */
    public final RecyclerView.LayoutManager layoutManager;

    /**
     * Constructor AgendaScrollListener.
     * Menginisialisasi dependency yang digunakan untuk mengatur scroll dan animasi.
     *
     * @param owner referensi ke {@link AgendaListListener}
     * @param snapHelper helper untuk mendeteksi snap position
     * @param layoutManager layout manager RecyclerView
     */
    public AgendaScrollListener(AgendaListListener owner, SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager) {
        this.owner = owner;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    /**
     * Callback ketika state scrolling berubah.
     * Digunakan untuk memberikan efek animasi pada item yang berada di posisi snap.
     *
     * @param recyclerView referensi RecyclerView
     * @param newState state scrolling saat ini
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The item is looked up at the position of the view the snap helper currently reports for
        // the layout manager.
        View centerView = snapHelper.findSnapView(layoutManager);
        // With no centred card there is nothing to scale or count.
        if (centerView == null) return;
        int pos = layoutManager.getPosition(centerView);
        // Content is read from the holder at that adapter position in the agenda list owned by the
        // activity.
        RelativeLayout relativeLayout = owner.activity.agendaRecycler.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.rlContent);

        // When scrolling stops, the snapped card scales back to full size and the counter shows a
        // 1-based position, so position 0 shows "1".
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            relativeLayout.animate().setDuration(350)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            owner.activity.positionText.setText(String.valueOf(pos + 1));
        } else {
            // During any other scroll state the card shrinks to 90% over 350 ms, and the resting
            // branch above restores it.
            relativeLayout.animate().setDuration(350).scaleX(0.9f).scaleY(0.9f).setInterpolator(new AccelerateInterpolator()).start();
        }
    }

    /**
     * Callback ketika RecyclerView melakukan scrolling.
     * Pada class ini belum ada implementasi tambahan.
     *
     * @param recyclerView referensi RecyclerView
     * @param dx perpindahan horizontal
     * @param dy perpindahan vertikal
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
