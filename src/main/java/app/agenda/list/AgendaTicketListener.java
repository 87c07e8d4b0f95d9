/*
 * Opens a full-screen ticket popup when an agenda row's download area is tapped. Each click
 * inflates a fresh popup layout and stores the new PopupWindow in ActAgendaGowesmu.popupWindow. It
 * centres the popup over ActAgendaGowesmu.rootLayout, so that screen's static activity and layout
 * fields must be set before any click. The popup's back, share and gallery icons get their
 * listeners, and the tapped item's name is left in ActAgendaGowesmu.eventName.
 */
package app.agenda.list;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.agenda.ui.model.AgendaItem;
import app.agenda.ui.DismissClickListener;
import app.agenda.ui.ImageShareClickListener;
import app.agenda.ui.ImageZoomClickListener;

import id.nci.agendagowes.ActAgendaGowesmu;
import id.nci.agendagowes.R;

public class AgendaTicketListener implements View.OnClickListener {

    public final AgendaItem event;

    /**
     * The adapter argument is not stored; only the item is kept.
     */
    public AgendaTicketListener(AgendaGowesAdapter adapter, AgendaItem agendaItem) {
        this.event = agendaItem;
    }

    @Override
    public void onClick(View v) {

        final LayoutInflater inflater =(LayoutInflater)ActAgendaGowesmu.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View customView = inflater.inflate(R.layout.pop_up_download_tiket,null);

        // The final true makes the popup focusable, so it takes key events such as Back. Each
        // click overwrites the static reference with the new popup.
        ActAgendaGowesmu.popupWindow= new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // setElevation exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ActAgendaGowesmu.popupWindow.setElevation(5);
        }

        ActAgendaGowesmu.popupWindow.showAtLocation(ActAgendaGowesmu.rootLayout, Gravity.CENTER, 0, 0);

        ImageView ivBack=customView.findViewById(R.id.ivBack);
        ImageView ivPreview=customView.findViewById(R.id.ivPreview);
        ImageView ivWa=customView.findViewById(R.id.ivIc_wa);
        ImageView ivGallery=customView.findViewById(R.id.ivIc_galery);

        b.r.z.a(ActAgendaGowesmu.ticketLayout,ivPreview);

        ivBack.setOnClickListener(new DismissClickListener());
        // Both the share and the gallery listener work on the same preview ImageView.
        ivWa.setOnClickListener(new ImageShareClickListener(ivPreview));
        ivGallery.setOnClickListener(new ImageZoomClickListener(ivPreview));

        // The name is written after the popup is shown.
        ActAgendaGowesmu.eventName = event.eventName;
    }
}
