/*
 * Fills the bank list of ActUploadPembayaran from a JSON string reply. On status "200" it appends
 * one BankItem per "records" entry to the activity's bankItems list. It then binds a BankAdapter
 * over that list to bankRecycler and shows the "nama_event" value in eventNameText. On "201" it
 * shows the server message as a toast.
 */
package app.agenda.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.agenda.list.BankAdapter;
import app.agenda.ui.model.BankItem;
import id.nci.agendagowes.ActUploadPembayaran;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class PaymentResponseListener2 implements Response.Listener<String> {
    public final ActUploadPembayaran activity;

    public PaymentResponseListener2(ActUploadPembayaran activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jObject;
        String status;
        try {
            jObject = new JSONObject(response);
            status = jObject.getString("status");
            if (status.equals("200")) {
                JSONArray tArray = jObject.getJSONArray("records");
                // bankItems is not cleared here, so each successful reply adds its entries after
                // any already present.
                for (int i = 0; i < tArray.length(); i++) {
                    JSONObject tObject = tArray.getJSONObject(i);
                    // Only "nama_bank" is read from each record; if a record lacks it, the catch
                    // runs before anything is bound to the recycler.
                    activity.bankItems.add(new BankItem(tObject.getString("nama_bank")));
                }
                BankAdapter bankAdapter = new BankAdapter(activity.activity, activity.bankItems);
                // A one-column grid, set to vertical.
                LinearLayoutManager lManager = new GridLayoutManager(activity.activity, 1);
                lManager.setOrientation(LinearLayoutManager.VERTICAL);
                activity.bankRecycler.setLayoutManager(lManager);
                activity.bankRecycler.setAdapter(bankAdapter);
                // This key is read last, so if "nama_event" is missing the list is already bound
                // and only the title stays unset.
                activity.eventNameText.setText(jObject.getString("nama_event"));
            } else if (status.equals("201")) {
                String message = jObject.getString("message");
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Parse errors are logged without any message to the user.
            e.printStackTrace();
        }
    }
}
