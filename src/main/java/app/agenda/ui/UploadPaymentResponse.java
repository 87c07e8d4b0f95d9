/*
 * Handles the server reply to an upload from ActUploadPembayaran. The progress dialog is dismissed
 * first on both the success path and the JSON-failure path, then the raw bytes are decoded and
 * parsed. Status "200" shows the server message and swaps the upload layout for the success
 * layout; "201" shows the message only; any other status shows nothing.
 */
package app.agenda.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import id.nci.agendagowes.ActUploadPembayaran;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class UploadPaymentResponse implements Response.Listener<NetworkResponse> {
    public final ActUploadPembayaran uploadActivity;
    public final ProgressDialog progressDialog;

    public UploadPaymentResponse(ActUploadPembayaran uploadActivity, ProgressDialog progressDialog) {
        this.uploadActivity = uploadActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(NetworkResponse networkResponse) {
        try {
            progressDialog.dismiss();

            // No charset is passed, so the bytes are decoded with the platform default charset.
            String resultResponse = new String(networkResponse.data);

            JSONObject json = new JSONObject(resultResponse);
            String status = json.getString("status");

            if (status.equals("200")) {
                String message = json.getString("message");
                Toast.makeText(uploadActivity.activity, message, Toast.LENGTH_SHORT).show();

                uploadActivity.uploadMockLayout.setVisibility(View.GONE);
                uploadActivity.successMockLayout.setVisibility(View.VISIBLE);
            } else if (status.equals("201")) {
                String message = json.getString("message");
                Toast.makeText(uploadActivity.activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or that lacks "status" or a needed "message", lands here;
            // the toast appends the exception message directly after the fixed text.
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(uploadActivity.activity, "File gambar terlalu besar" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
