/*
 * Puts the tapped jersey model into ActDaftarEventEmergency's static title and selection field,
 * then collapses that screen's model panel. That screen's static views must already be set.
 */
package app.agenda.list;

import android.view.View;

import id.nci.agendagowes.ActDaftarEventEmergency;
import id.nci.agendagowes.R;
import app.core.util.text.AppHelper;

public class ModelSelectListener implements View.OnClickListener {
    public final String model;

    public ModelSelectListener(JerseyAdapter2 adapter, String model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The title is the fixed "Model " prefix followed by the chosen model.
        ActDaftarEventEmergency.tvTitle_mdlJersey.setText(AppHelper.buildUrl("Model ").append(model).toString());
        ActDaftarEventEmergency.model_jersey = model;
        ActDaftarEventEmergency.ivIc_mdlJersey.setImageResource(R.drawable.ic_collapse_close_merah);
        ActDaftarEventEmergency.isOpen_mdlJersey = false;
        ActDaftarEventEmergency.rlContent_mdlJersey.setVisibility(View.GONE);
    }
}
