/*
 * Shows a list of OrderItem records in a RecyclerView, one row per order, with the event name and
 * schedule. Each bind attaches an OrderDetailClickListener that holds the row's order, so tapping
 * the content area opens that order's detail screen and closes this list's activity.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.OrderItem;

import id.nci.agendagowes.R;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference; getItemCount and binding read the caller's list directly.
     */
    public List<OrderItem> items;

    public OrderHistoryAdapter(Context context, List<OrderItem> items) {
        this.context = context;
        this.items = items;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the row's layout_ attributes in the layout file are not
        // applied and RecyclerView supplies default parameters.
        View view = inflater.inflate(R.layout.mock_list_riwayat_pemesanan, null);
        return new OrderHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderHistoryHolder orderHistoryHolder = (OrderHistoryHolder) holder;
        OrderItem orderItem = items.get(position);
        orderHistoryHolder.eventNameText.setText(orderItem.eventName);
        orderHistoryHolder.scheduleText.setText(orderItem.schedule);

        // A new listener is built on every bind, so a recycled row always opens the order it
        // currently displays.
        orderHistoryHolder.contentLayout.setOnClickListener(new OrderDetailClickListener(this, orderItem));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the two text views and the tappable content area once per holder, for reuse across
     * binds.
     */
    public class OrderHistoryHolder extends RecyclerView.ViewHolder {

        public TextView eventNameText, scheduleText;
        public RelativeLayout contentLayout;
        public OrderHistoryHolder(@NonNull View itemView) {
            super(itemView);

            eventNameText = itemView.findViewById(R.id.tvIsi_nmEvent);
            scheduleText = itemView.findViewById(R.id.tvIsi_pelaksanaan);
            contentLayout = itemView.findViewById(R.id.rlContent);
        }
    }
}
