package app.agenda.list;

import android.widget.CompoundButton;

import id.nci.agendagowes.ActStravaGetAktifitas;

/**
 * Keeps the shared selection lists and the count label in step with a row checkbox.
 */
public class ActivityCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final StravaActivityAdapter.StravaHolder holder;

    public ActivityCheckListener(StravaActivityAdapter adapter, StravaActivityAdapter.StravaHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            // Adds to the adapter's static list, the same list the adapter displays, so selection
            // changes its size.
            StravaActivityAdapter.activities.add(holder.activity);
            ActStravaGetAktifitas.selectedActivityIds.add(holder.activityId);
        }else{
            StravaActivityAdapter.activities.remove(holder.activity);
            ActStravaGetAktifitas.selectedActivityIds.remove(holder.activityId);
        }

        // Count shown is the static list size after the change.
        String selectedCount = String.valueOf(StravaActivityAdapter.activities.size());
        ActStravaGetAktifitas.selectedCountText.setText(selectedCount);
    }
}
