package app.agenda.ui;

import android.view.View;
import android.widget.ImageView;

import id.nci.agendagowes.ActAgendaGowesmu;

/**
 * Passes the image and the shared static eventName to b.r.z.a.
 */
public final class ImageShareClickListener implements View.OnClickListener {
    public final ImageView imageView;

    public ImageShareClickListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v){
        b.r.z.a(ActAgendaGowesmu.context, imageView, ActAgendaGowesmu.eventName);
    }
}
