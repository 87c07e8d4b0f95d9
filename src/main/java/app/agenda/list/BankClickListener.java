/*
 * Handles a tap on a bank row by showing the chosen name in ActUploadPembayaran's static views and
 * collapsing its bank panel.
 */
package app.agenda.list;

import android.view.View;

import id.nci.agendagowes.ActUploadPembayaran;
import id.nci.agendagowes.R;

public class BankClickListener implements View.OnClickListener {
    public final String bankName;

    /**
     * The adapter argument is not stored; only the bank name is kept.
     */
    public BankClickListener(BankAdapter adapter, String bankName) {
        this.bankName = bankName;
    }

    @Override
    public void onClick(View v) {
        ActUploadPembayaran.bankNameText.setText(this.bankName);
        ActUploadPembayaran.collapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
        ActUploadPembayaran.bankExpanded = false;
        ActUploadPembayaran.bankContentLayout.setVisibility(View.GONE);
    }
}
