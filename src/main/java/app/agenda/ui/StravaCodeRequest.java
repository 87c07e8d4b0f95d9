package app.agenda.ui;

import id.nci.agendagowes.ActStravaGetCode;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request whose form parameters are built from the activity's current authCode and googleId each
 * time getParams() is called.
 */
public class StravaCodeRequest extends StringRequest {
    public final ActStravaGetCode activity;

    public StravaCodeRequest(ActStravaGetCode activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", activity.authCode);
        params.put("id_google", activity.googleId);
        return params;
    }
}
