/*
 * Shows a list of BankItem names as rows and makes each whole row tappable. A tap hands the bound
 * bank name to a BankClickListener. The adapter holds the caller's list by reference and reads it
 * on every count and bind.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.BankItem;

import id.nci.agendagowes.R;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
    public Context context;
    public List<BankItem> banks;

    public BankAdapter(Context context, List<BankItem> banks) {
        this.context = context;
        this.banks = banks;
    }

    @Override
    public int getItemCount() {
        return this.banks.size();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.mock_list_nmbank, null);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankViewHolder viewHolder, int position) {
        // Only the name is read from the item; the rest of the BankItem is not used here.
        String bankName = this.banks.get(position).name;
        viewHolder.nameText.setText(bankName);
        // The listener goes on the row's root layout rather than on the text, so a tap anywhere in
        // the row selects the bank. Each bind replaces the listener, so recycled rows report their
        // current bank.
        viewHolder.rootLayout.setOnClickListener(new BankClickListener(this, bankName));
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView nameText;

        public BankViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tvNm_Bank);
            this.rootLayout = itemView.findViewById(R.id.rlData);
        }
    }
}
