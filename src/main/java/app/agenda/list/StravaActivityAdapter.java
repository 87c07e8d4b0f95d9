/*
 * Lists fetched activities with a checkbox per row so the user can pick several. Binding fills the
 * title, distance, moving time and elapsed time. It records the activity on the holder, then sets
 * the checkbox from the shared id set in ActStravaGetAktifitas.selectedActivityIds. An
 * ActivityCheckListener on each row adds or removes the holder's activityId in that set as the box
 * changes. The selection therefore lives in that static set, not in the rows, and survives row
 * recycling.
 */
package app.agenda.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.ActivityItem;

import id.nci.agendagowes.ActStravaGetAktifitas;
import id.nci.agendagowes.R;

import java.util.List;

public class StravaActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Static, so the list is shared by every instance. Each constructor call replaces it for all
     * adapters, and binding and getItemCount read whichever list was passed last.
     */
    public static List<ActivityItem> activities;

    public StravaActivityAdapter(Context context, List<ActivityItem> activities) {
        this.context = context;
        StravaActivityAdapter.activities = activities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so RecyclerView supplies default layout parameters instead of
        // the row root's layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.mock_list_strava_activity,null);
        return new StravaHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StravaHolder stravaHolder = (StravaHolder) holder;
        ActivityItem activity = activities.get(position);
        stravaHolder.titleText.setText(activity.name);
        stravaHolder.distanceText.setText(activity.distance);
        stravaHolder.movingTimeText.setText(activity.movingTime);
        stravaHolder.elapsedTimeText.setText(activity.elapsedTime);
        // ActivityCheckListener reads this id from the holder when the box changes, so it must be
        // updated on every bind before the listener is attached.
        stravaHolder.activityId = activity.activityId;
        stravaHolder.activity = activities.get(position);
        // The old listener is taken off before the checkbox shows this activity's own selection,
        // so a recycled row neither keeps the previous row's check nor changes the selection.
        stravaHolder.selectCheckBox.setOnCheckedChangeListener(null);
        stravaHolder.selectCheckBox.setChecked(ActStravaGetAktifitas.selectedActivityIds.contains(activity.activityId));
        // A fresh listener per bind ties the checkbox to this holder; the listener reads the
        // holder's current activityId each time the box changes.
        stravaHolder.selectCheckBox.setOnCheckedChangeListener(new ActivityCheckListener(this, stravaHolder));

    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * Carries the current activity's id and item alongside the cached views, so the check listener
     * can work from the holder alone.
     */
    public class StravaHolder extends RecyclerView.ViewHolder {

        public TextView titleText, distanceText, movingTimeText, elapsedTimeText;
        public CheckBox selectCheckBox;
        public String activityId;

        public ActivityItem activity;
        public StravaHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tvJudul_act);
            distanceText = itemView.findViewById(R.id.tvDistance);
            movingTimeText = itemView.findViewById(R.id.tvMoving_time);
            elapsedTimeText = itemView.findViewById(R.id.tvElapsed_time);
            selectCheckBox = itemView.findViewById(R.id.cb_pilih);
        }
    }
}
