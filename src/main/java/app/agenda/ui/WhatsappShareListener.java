package app.agenda.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import id.nci.agendagowes.ActDetailEvent;

/**
 * WhatsApp icon of a share popup. Built with the ticket preview it shares the ticket image of
 * ApprovedAgendaFragment; built with ActDetailEvent it sends the event's header as text.
 */
public final class WhatsappShareListener implements View.OnClickListener {
    public final ImageView imageView;
    public final ActDetailEvent activity;

    /**
     * Ticket form: a null activity selects the ticket branch in onClick.
     */
    public WhatsappShareListener(ImageView imageView) {
        this.imageView = imageView;
        this.activity = null;
    }

    /**
     * Event form: imageView is null and is not read.
     */
    public WhatsappShareListener(ActDetailEvent activity) {
        this.imageView = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity == null) {
            // The static activity and event name of ApprovedAgendaFragment must be set before a click.
            b.r.z.a(ApprovedAgendaFragment.activity, imageView, ApprovedAgendaFragment.eventName);
        } else {
            // Five newline-separated lines: title, organizer, start date, location, photo URL.
            String text = activity.titleView.getText() + "\n" + activity.organizerView.getText() + "\n"
                    + activity.startDateView.getText() + "\n" + ActDetailEvent.eventLocation + "\n" + activity.photoUrl;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // setPackage limits the share to WhatsApp. startActivity throws if it is not
            // installed.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(intent);
            // The popup closes only after the share starts, so a throw leaves it open.
            activity.sharePopup.dismiss();
        }
    }
}
