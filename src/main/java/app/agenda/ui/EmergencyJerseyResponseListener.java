package app.agenda.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.agenda.item.JerseyItem;
import app.agenda.item.JerseyItem2;
import app.agenda.list.JerseyAdapter;
import app.agenda.list.JerseyAdapter2;

import id.nci.agendagowes.ActDaftarEventEmergency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads jersey data for a type: "model", "ukuran" (size) or "Eposter". Status 200 hides the
 * unavailable notices, and 201 shows them and clears the selections.
 */
public class EmergencyJerseyResponseListener implements c.a.b.q.b_2 {
    public final ActDaftarEventEmergency activity;
    public final String type;

    public EmergencyJerseyResponseListener(ActDaftarEventEmergency activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void a(Object response) {
        String jsonResponse = (String) response;

        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            String status = jsonObj.getString("status");
            JSONArray jArray;
            JSONObject jObj;
            int i;

            if (status.equals("200")) {
                activity.modelStatus.setVisibility(View.GONE);
                activity.sizeStatus.setVisibility(View.GONE);

                // Any other type gets no list and no poster, though the notices are still hidden.
                if (type.equals("model")) {
                    jArray = jsonObj.getJSONArray("model");

                    for(i = 0; i < jArray.length(); i++){
                        jObj = jArray.getJSONObject(i);
                        // Items are appended to the existing list, so repeating a request
                        // duplicates the options.
                        activity.modelList.add(new JerseyItem(jObj.getString("data")));
                    }
                    JerseyAdapter2 adapter = new JerseyAdapter2(activity.activity, activity.modelList);
                    GridLayoutManager glm = new GridLayoutManager(activity.activity, 1);
                    // The calls on the layout manager give a single-column grid with one
                    // orientation.
                    glm.j(1);
                    activity.modelRecycler.setLayoutManager(glm);
                    activity.modelRecycler.setNestedScrollingEnabled(true);
                    activity.modelRecycler.setAdapter(adapter);
                    activity.modelRecycler.invalidate();
                } else if (type.equals("ukuran")) {
                    jArray = jsonObj.getJSONArray("ukuran");

                    for(i = 0; i < jArray.length(); i++){
                        jObj = jArray.getJSONObject(i);
                        activity.sizeList.add(new JerseyItem2(jObj.getString("size"), jObj.getString("detail_ukuran")));
                    }
                    JerseyAdapter adapter2 = new JerseyAdapter(activity.activity, activity.sizeList);
                    GridLayoutManager glm2 = new GridLayoutManager(activity.activity, 1);
                    glm2.j(1);
                    activity.sizeRecycler.setLayoutManager(glm2);
                    activity.sizeRecycler.setNestedScrollingEnabled(true);
                    activity.sizeRecycler.setAdapter(adapter2);
                    activity.sizeRecycler.invalidate();
                } else if (type.equals("Eposter")) {
                    activity.posterUrl = jsonObj.getString("desain_jersey");
                    // The poster URL must be set before the popup is opened, because the popup
                    // reads it.
                    ActDaftarEventEmergency.showPosterPopup(activity);
                }
            } else if (status.equals("201")) {
                activity.modelStatus.setVisibility(View.VISIBLE);
                activity.sizeStatus.setVisibility(View.VISIBLE);

                // The selections are cleared so that no stale model or size is submitted when the
                // event has no jersey.
                ActDaftarEventEmergency.selectedModel = "";
                ActDaftarEventEmergency.selectedSize = "";

                ActDaftarEventEmergency.modelTitle.setText("Tidak menyediakan Model Jersey ");
                ActDaftarEventEmergency.sizeTitle.setText("Tidak menyediakan Ukuran Jersey ");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
