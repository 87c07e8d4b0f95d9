package app.agenda.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tapping the e-mail shown on an agenda card opens a new mail to that address. The adapter
 * argument is accepted but not kept.
 */
public class EmailClickListener implements View.OnClickListener {

    public EmailClickListener(RecyclerView.Adapter adapter) {
    }

    @Override
    public void onClick(View v) {
        // The view must be a TextView. An empty text gives the bare URI "mailto:".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((TextView) v).getText()));
        // Throws if no installed app handles mailto.
        v.getContext().startActivity(intent);
    }
}
