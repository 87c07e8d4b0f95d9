/*
 * Lists JerseyItem2 entries as tappable rows labelled with the name followed by the size. A tap
 * passes both the label and the plain name to a SizeClickListener, which records the choice on the
 * registration screen. The adapter reads the caller's list by reference.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.JerseyItem2;

import id.nci.agendagowes.R;

import java.util.List;

public class JerseyAdapter extends RecyclerView.Adapter<JerseyAdapter.JerseyViewHolder> {
    public Context context;
    public List<JerseyItem2> jerseys;

    public JerseyAdapter(Context context, List<JerseyItem2> jerseys) {
        this.context = context;
        this.jerseys = jerseys;
    }

    @Override
    public int getItemCount() {
        return this.jerseys.size();
    }

    @Override
    public JerseyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root layout parameters from the XML are not
        // applied.
        View view = LayoutInflater.from(this.context).inflate(R.layout.mock_list_jersey, null);
        return new JerseyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JerseyViewHolder viewHolder, int position) {
        JerseyItem2 item = this.jerseys.get(position);
        // For example, name "Jersey" and size "L" give the label "Jersey L".
        String displayName = item.name + " " + item.size;
        viewHolder.nameText.setText(displayName);
        // The label is passed for display and the bare name as the value to store, so the size
        // appears only in the shown text.
        viewHolder.rootLayout.setOnClickListener(new SizeClickListener(this, displayName, item.name));
    }

    public class JerseyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView nameText;

        public JerseyViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.rlData);
            this.nameText = itemView.findViewById(R.id.tvData);
        }
    }
}
