/*
 * Lists jersey models as tappable rows. Each bind shows the model text and sets a
 * ModelSelectListener on the whole row layout, so a tap anywhere in the row selects that model.
 * The list is read by position and its size sets the row count.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.nci.agendagowes.R;

import app.agenda.ui.model.JerseyItem;

import java.util.List;

public class JerseyAdapter2 extends RecyclerView.Adapter<JerseyAdapter2.JerseyHolder> {
    public List<JerseyItem> items;
    public Context context;

    @Override
    public JerseyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mock_list_jersey, null);
        return new JerseyHolder(view);
    }

    @Override
    public void onBindViewHolder(JerseyHolder holder, int position) {
        // The model string is captured at bind time. Its listener keeps that value until the row
        // is bound again.
        final String model = items.get(position).model;
        holder.text.setText(model);
        // The listener goes on the row layout rather than the text, so the whole row takes taps.
        holder.layout.setOnClickListener(new ModelSelectListener(this, model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public JerseyAdapter2(Context context, List<JerseyItem> itemList) {
        super();
        this.context = context;
        this.items = itemList;
    }

    public class JerseyHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout layout;

        public JerseyHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rlData);
            text = itemView.findViewById(R.id.tvData);
        }
    }
}
