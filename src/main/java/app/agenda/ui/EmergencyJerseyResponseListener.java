/*
 * Parses a jersey response for ActDaftarEventEmergency and updates that screen according to type,
 * which is fixed at construction. Status "200" hides both status labels; then "model" fills the
 * model list, "ukuran" fills the size list, and "Eposter" stores the poster design address and
 * opens the poster popup, while any other type changes nothing more. Status "201" shows the
 * labels, clears the static jersey choices and puts fixed notices in both titles. Other statuses
 * do nothing, and a JSONException is printed, which stops the update at the point where it was
 * thrown.
 */
package app.agenda.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.agenda.ui.model.JerseyItem;
import app.agenda.ui.model.JerseyItem2;
import app.agenda.list.JerseyAdapter;
import app.agenda.list.JerseyAdapter2;

import id.nci.agendagowes.ActDaftarEventEmergency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class EmergencyJerseyResponseListener implements Response.Listener<String> {
    public final ActDaftarEventEmergency activity;
    public final String type;

    public EmergencyJerseyResponseListener(ActDaftarEventEmergency activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(String jsonResponse) {
        try {
            JSONObject jsonObj = new JSONObject(jsonResponse);
            String status = jsonObj.getString("status");
            JSONArray jArray;
            JSONObject jObj;
            int i;

            // getString coerces a numeric status, so both "200" and 200 in the JSON match here.
            if (status.equals("200")) {
                activity.tvStatus_model.setVisibility(View.GONE);
                activity.tvStatus_ukuran.setVisibility(View.GONE);

                // Type matching is exact and case-sensitive, so "eposter" would match no branch.
                if (type.equals("model")) {
                    jArray = jsonObj.getJSONArray("model");

                    // Entries are appended to activity.items, which nothing here clears, so a
                    // second response adds to the first.
                    for(i = 0; i < jArray.length(); i++){
                        jObj = jArray.getJSONObject(i);
                        activity.items.add(new JerseyItem(jObj.getString("data")));
                    }
                    // Each response builds a fresh adapter over the shared list and replaces the
                    // previous one.
                    JerseyAdapter2 modelAdapter = new JerseyAdapter2(activity.activity, activity.items);
                    GridLayoutManager modelGrid = new GridLayoutManager(activity.activity, 1);
                    // The calls on the layout manager give a single-column vertical grid.
                    modelGrid.setOrientation(GridLayoutManager.VERTICAL);
                    activity.rvModelJersey.setLayoutManager(modelGrid);
                    activity.rvModelJersey.setNestedScrollingEnabled(true);
                    activity.rvModelJersey.setAdapter(modelAdapter);
                    activity.rvModelJersey.invalidate();
                } else if (type.equals("ukuran")) {
                    jArray = jsonObj.getJSONArray("ukuran");

                    // Each entry needs both "size" and "detail_ukuran"; a missing key throws and
                    // stops the loop.
                    for(i = 0; i < jArray.length(); i++){
                        jObj = jArray.getJSONObject(i);
                        activity.itemsUkuran.add(new JerseyItem2(jObj.getString("size"), jObj.getString("detail_ukuran")));
                    }
                    JerseyAdapter ukuranAdapter = new JerseyAdapter(activity.activity, activity.itemsUkuran);
                    GridLayoutManager ukuranGrid = new GridLayoutManager(activity.activity, 1);
                    ukuranGrid.setOrientation(GridLayoutManager.VERTICAL);
                    activity.rvUkuranJersey.setLayoutManager(ukuranGrid);
                    activity.rvUkuranJersey.setNestedScrollingEnabled(true);
                    activity.rvUkuranJersey.setAdapter(ukuranAdapter);
                    activity.rvUkuranJersey.invalidate();
                } else if (type.equals("Eposter")) {
                    activity.url_poster = jsonObj.getString("desain_jersey");
                    ActDaftarEventEmergency.showPosterPopup(activity);
                }
            } else if (status.equals("201")) {
                activity.tvStatus_model.setVisibility(View.VISIBLE);
                activity.tvStatus_ukuran.setVisibility(View.VISIBLE);

                // EmergencyResponseListener also sets these statics, so clearing them drops any
                // prefilled model and size choice.
                ActDaftarEventEmergency.model_jersey = "";
                ActDaftarEventEmergency.ukuran_jersey = "";

                ActDaftarEventEmergency.tvTitle_mdlJersey.setText("Tidak menyediakan Model Jersey ");
                ActDaftarEventEmergency.tvTitle_ukuranJersey.setText("Tidak menyediakan Ukuran Jersey ");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
