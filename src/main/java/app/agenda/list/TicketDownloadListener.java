/*
 * Opens a full-screen ticket popup when an approved agenda row's download area is tapped. Every
 * click inflates a new popup layout and stores the new PopupWindow in
 * ApprovedAgendaFragment.popupWindow. It centres the popup over
 * ApprovedAgendaFragment.approvedLayout, so the fragment's static activity and layout fields must
 * be set before any click. Back, share and gallery icons get their listeners, and the item's name
 * is left in ApprovedAgendaFragment.eventName.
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
import app.agenda.ui.ApprovedAgendaFragment;
import app.agenda.ui.DownloadCloseListener;
import app.agenda.ui.ImageClickListener;
import app.agenda.ui.WhatsappShareListener;

import id.nci.agendagowes.R;

public class TicketDownloadListener implements View.OnClickListener {
    public final AgendaItem event;

    /**
     * Only the item is kept; the adapter parameter is not stored.
     */
    public TicketDownloadListener(AgendaApprovedAdapter adapter, AgendaItem approvedEvent) {
        this.event = approvedEvent;
    }

    @Override
    public void onClick(View v) {

        final LayoutInflater inflater =(LayoutInflater)ApprovedAgendaFragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View customView = inflater.inflate(R.layout.pop_up_download_tiket,null);

        // Passing true makes the popup focusable so it takes key events such as Back. The static
        // field always points at the newest popup.
        ApprovedAgendaFragment.popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // setElevation needs API 21 or later, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ApprovedAgendaFragment.popupWindow.setElevation(5);
        }

        ApprovedAgendaFragment.popupWindow.showAtLocation(ApprovedAgendaFragment.approvedLayout, Gravity.CENTER, 0, 0);

        ImageView ivBack=customView.findViewById(R.id.ivBack);
        ImageView ivPreview=customView.findViewById(R.id.ivPreview);
        ImageView ivWa=customView.findViewById(R.id.ivIc_wa);
        ImageView ivGallery=customView.findViewById(R.id.ivIc_galery);

        b.r.z.a(ApprovedAgendaFragment.ticketContentLayout,ivPreview);

        ivBack.setOnClickListener(new DownloadCloseListener());
        ivWa.setOnClickListener(new WhatsappShareListener(ivPreview));
        // The share and gallery listeners are given the same preview ImageView.
        ivGallery.setOnClickListener(new ImageClickListener(ivPreview));

        // Set after the popup is shown, overwriting any name from an earlier click.
        ApprovedAgendaFragment.eventName = event.eventName;
    }
}
