/*
 * Volley string request that sends an event registration with emergency contact, jersey and
 * community details. The user-entered values are fixed at construction. The user id, event id and
 * three status flags are read from ActDaftarEventEmergency each time getParams runs, so those
 * activity fields must hold their values before the body is built.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventEmergency;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class EmergencyRegisterRequest extends StringRequest {
    public final ActDaftarEventEmergency emergencyActivity;
    public final String contactName;
    public final String contactRelation;
    public final String contactPhone;
    public final String jerseyModel;
    public final String jerseySize;
    public final String community;

    public EmergencyRegisterRequest(ActDaftarEventEmergency emergencyActivity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String contactName, String contactRelation, String contactPhone, String jerseyModel, String jerseySize, String community){
        super(method, url, responseListener, errorListener);
        this.emergencyActivity = emergencyActivity;
        this.contactName = contactName;
        this.contactRelation = contactRelation;
        this.contactPhone = contactPhone;
        this.jerseyModel = jerseyModel;
        this.jerseySize = jerseySize;
        this.community = community;
    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_google", emergencyActivity.userId);
        params.put("id_event", emergencyActivity.id_event);
        params.put("nama_kontak",this.contactName);
        params.put("hubungan_kontak",this.contactRelation);
        params.put("no_telp",this.contactPhone);
        params.put("model_jersey",this.jerseyModel);
        params.put("size_jersey",this.jerseySize);
        params.put("komunitas",this.community);
        params.put("stsKeanggotaan", emergencyActivity.status_anggota);
        params.put("stsCabang", emergencyActivity.status_cabang);
        params.put("stsrekening", emergencyActivity.status_rekening);
        return params;
    }
}
