/*
 * Decides which extra sections of the ActDaftarEventProfile form are shown, based on a JSON string
 * reply. On status "200" it parses the "records" value as a nested object and stores its
 * "keanggotaan", "cabang" and "no_rekening" values as flags on the activity. For each flag equal
 * to "ya", it shows the matching layout, title and, for cabang and rekening, row. Any other
 * status, or a parse error, leaves the layouts unchanged.
 */
package app.agenda.ui;

import android.view.View;

import id.nci.agendagowes.ActDaftarEventProfile;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ProfileMembershipResponseListener implements Response.Listener<String> {
    public final ActDaftarEventProfile activity;

    public ProfileMembershipResponseListener(ActDaftarEventProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jObject;
        try {
            jObject = new JSONObject(response);
            String status = jObject.getString("status");
            if (status.equals("200")) {
                // records is read as text and parsed again into its own object, which replaces
                // jObject for the reads below.
                String records = jObject.getString("records");
                jObject = new JSONObject(records);
                activity.karyawanFlag = jObject.getString("keanggotaan");
                activity.cabangFlag = jObject.getString("cabang");
                // The flags are stored one by one, so a missing later key leaves earlier flags set
                // but changes no visibility.
                activity.rekeningFlag = jObject.getString("no_rekening");
                // tambahanLayout is hidden only when all three flags are exactly "tidak". Any
                // other mix, such as an empty string, leaves its visibility as it was unless a
                // flag is "ya".
                if (activity.karyawanFlag.equals("tidak") && activity.cabangFlag.equals("tidak") && activity.rekeningFlag.equals("tidak")) {
                    activity.tambahanLayout.setVisibility(View.GONE);
                }
                if (activity.karyawanFlag.equals("ya")) {
                    // Each "ya" check forces tambahanLayout visible on its own, so a single "ya"
                    // is enough to show the container.
                    activity.tambahanLayout.setVisibility(View.VISIBLE);
                    activity.karyawanLayout.setVisibility(View.VISIBLE);
                    activity.titleKaryawanText.setVisibility(View.VISIBLE);
                }
                if (activity.cabangFlag.equals("ya")) {
                    activity.tambahanLayout.setVisibility(View.VISIBLE);
                    activity.cabangLayout.setVisibility(View.VISIBLE);
                    activity.titleCabangText.setVisibility(View.VISIBLE);
                    activity.cabangRow.setVisibility(View.VISIBLE);
                }
                if (activity.rekeningFlag.equals("ya")) {
                    activity.tambahanLayout.setVisibility(View.VISIBLE);
                    activity.rekeningLayout.setVisibility(View.VISIBLE);
                    activity.titleRekeningText.setVisibility(View.VISIBLE);
                    activity.rekeningRow.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
