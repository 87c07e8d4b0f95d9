/*
 * Fills the ActSyaratDanKetentuan terms screen from a status "200" response: the last-update
 * label, four text parts, and two titled lists built from the "informasi" and "layanan" arrays.
 * Each list entry becomes an InfoItem of its "no" and "data" and is appended to the activity's
 * list, which is shown through its own adapter with a vertical LinearLayoutManager. Other statuses
 * do nothing. A missing key throws a JSONException that stops the update at that point, so views
 * already set keep their new text.
 */
package app.agenda.ui;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.ui.model.InfoItem;
import app.agenda.list.PrivacyPolicyAdapter;
import app.agenda.list.TermsListAdapter;

import id.nci.agendagowes.ActSyaratDanKetentuan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class TermsResponseListener implements Response.Listener<String> {
    public final ActSyaratDanKetentuan activity;

    public TermsResponseListener(ActSyaratDanKetentuan activity) {
        this.activity = activity;
    }

    /**
     * The lint suppression covers setText calls whose text is built by concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(String response) {
        int i;
        JSONObject jObj;
        String status;
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(response);
            status = jsonObj.getString("status");
            if (status.equals("200")) {
                // All seven top-level strings are read before any view changes, so if one is
                // missing the screen stays untouched.
                String updateDate = jsonObj.getString("tgl_pembaruan");
                String part1 = jsonObj.getString("part1");
                String part2 = jsonObj.getString("part2");
                String part3 = jsonObj.getString("part3");
                String part4 = jsonObj.getString("part4");
                String infoTitle = jsonObj.getString("title_informasi");
                String serviceTitle = jsonObj.getString("title_layanan");
                activity.updateDateText.setText("Pembaruan Terakhir : " + updateDate);
                activity.part1Text.setText(part1);
                // Parts two to four get a trailing newline; part one does not.
                activity.part2Text.setText(part2 + "\n");
                activity.part3Text.setText(part3 + "\n");
                activity.part4Text.setText(part4 + "\n");
                activity.infoTitleText.setText(infoTitle);
                JSONArray jInfoArray = jsonObj.getJSONArray("informasi");
                // Items are appended to infoItems without clearing it, so repeated responses grow
                // the list.
                for (i = 0; i < jInfoArray.length(); i++) {
                    jObj = jInfoArray.getJSONObject(i);
                    activity.infoItems.add(new InfoItem(jObj.getString("no"), jObj.getString("data")));
                }
                TermsListAdapter tListAdapter = new TermsListAdapter(activity.activity, activity.infoItems);
                activity.infoRecycler.setAdapter(tListAdapter);
                // false means the order is not reversed.
                LinearLayoutManager tLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
                activity.infoRecycler.setLayoutManager(tLayoutManager);
                activity.serviceTitleText.setText(serviceTitle);
                JSONArray jServiceArray = jsonObj.getJSONArray("layanan");
                for (i = 0; i < jServiceArray.length(); i++) {
                    jObj = jServiceArray.getJSONObject(i);
                    activity.serviceItems.add(new InfoItem(jObj.getString("no"), jObj.getString("data")));
                }
                PrivacyPolicyAdapter sListAdapter = new PrivacyPolicyAdapter(activity.activity, activity.serviceItems);
                activity.serviceRecycler.setAdapter(sListAdapter);
                LinearLayoutManager sLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
                activity.serviceRecycler.setLayoutManager(sLayoutManager);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
