package app.agenda.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Listener klik pada gambar yang meneruskan {@link ImageView} beserta activity
 * dari {@link ApprovedAgendaFragment} ke helper bersama.
 */
public final class ImageClickListener implements View.OnClickListener {

    /**
     * ImageView yang diklik.
     */
    public final ImageView imageView;

    /**
     * Constructor untuk menerima dan menyimpan referensi ImageView.
     */
    public ImageClickListener(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Method utama yang dipanggil ketika gambar diklik.
     */
    @Override
    public void onClick(View v) {
        // The static activity of ApprovedAgendaFragment is passed along, so it must be set before
        // this click happens.
        b.r.z.a(ApprovedAgendaFragment.activity, imageView);
    }
}
