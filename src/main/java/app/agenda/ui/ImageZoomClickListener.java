/*
 * On click, passes ActAgendaGowesmu's static context and the ImageView stored at construction to
 * b.r.z.a. The clicked view itself is not used.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.ImageView;

import id.nci.agendagowes.ActAgendaGowesmu;

public final class ImageZoomClickListener implements View.OnClickListener {
    public final ImageView imageView;

    public ImageZoomClickListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        b.r.z.a(ActAgendaGowesmu.context, imageView);
    }
}
