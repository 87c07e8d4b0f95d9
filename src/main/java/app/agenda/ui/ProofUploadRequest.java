/*
 * Builds a BaseRequest that uploads a bitmap as a JPEG together with four text fields. getParams
 * pairs the activity's userId and eventId with the bank and account names given to the
 * constructor. getByteData compresses the bitmap into a single "gambar" data part.
 */
package app.agenda.ui;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import app.agenda.list.BaseRequest;
import id.nci.agendagowes.ActUploadPembayaran;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ProofUploadRequest extends BaseRequest {
    public final ActUploadPembayaran activity;
    public final String bankName;
    public final String accountName;
    public final Bitmap bitmap;

    public ProofUploadRequest(ActUploadPembayaran activity, int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener, String bankName, String accountName, Bitmap bitmap) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.bankName = bankName;
        this.accountName = accountName;
        this.bitmap = bitmap;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The ids are read from the activity each time getParams runs rather than copied in the
        // constructor.
        params.put("id_google", activity.userId);
        params.put("id_event", activity.eventId);
        params.put("nama_bank", bankName);
        params.put("atas_nama", accountName);
        return params;
    }

    @Override
    public Map<String, BaseRequest.DataPart> getByteData() {
        Map<String, BaseRequest.DataPart> params = new HashMap<>();
        // The file name is the current epoch milliseconds plus ".jpg", so calls in different
        // milliseconds give different names.
        String imagename = System.currentTimeMillis() + ".jpg";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 90 out of 100 gives up a little detail for a smaller body; the whole JPEG is
        // held in memory as one byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] uploadimg = stream.toByteArray();
        params.put("gambar", new BaseRequest.DataPart(imagename, uploadimg));
        return params;
    }
}
