/*
 * Lists participants as numbered rows, binding each participant's number and name into two text
 * views. Each bind gives the row container an EmptyClickListener, so a tap runs a no-op. The list
 * is read by reference on every bind and count.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.ParticipantItem;
import id.nci.agendagowes.R;

import java.util.List;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHolder> {
    public Context context;
    public List<ParticipantItem> participants;

    public ParticipantAdapter(Context context, List<ParticipantItem> participants) {
        this.context = context;
        this.participants = participants;
    }

    @Override
    public ParticipantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mock_list_event_peserta, null);
        return new ParticipantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParticipantViewHolder holder, int position) {
        // The number is the participant's own string, not derived from position, so it need not
        // match row order.
        ParticipantItem participant = participants.get(position);
        String number = participant.number;
        String name = participant.name;
        holder.numberView.setText(number);
        holder.nameView.setText(name);
        // A new no-op listener is made per bind; it ignores the adapter passed in.
        holder.layout.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public class ParticipantViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView numberView, nameView;

        public ParticipantViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.tvNo);
            nameView = view.findViewById(R.id.tvNama);
            // rlData is the row container that takes the click listener.
            layout = view.findViewById(R.id.rlData);
        }
    }
}
