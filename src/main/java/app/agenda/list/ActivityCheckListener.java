package app.agenda.list;

import android.widget.CompoundButton;

import id.nci.agendagowes.ActStravaGetAktifitas;

/**
 * Keeps the shared selection list and the count label in step with a row checkbox.
 */
public class ActivityCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final StravaActivityAdapter.StravaHolder holder;

    public ActivityCheckListener(StravaActivityAdapter adapter, StravaActivityAdapter.StravaHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            ActStravaGetAktifitas.selectedActivityIds.add(holder.activityId);
        }else{
            ActStravaGetAktifitas.selectedActivityIds.remove(holder.activityId);
        }

        // Count shown is the selection size after the change.
        String selectedCount = String.valueOf(ActStravaGetAktifitas.selectedActivityIds.size());
        ActStravaGetAktifitas.selectedCountText.setText(selectedCount);
    }
}
