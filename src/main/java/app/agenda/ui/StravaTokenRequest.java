package app.agenda.ui;

import id.nci.agendagowes.ActStravaSetApi;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends the Google id with the Strava client id and secret; the id is read from the activity when
 * getParams() is called.
 */
public class StravaTokenRequest extends StringRequest {
    public final ActStravaSetApi api;
    public final String clientId;
    public final String clientSecret;

    public StravaTokenRequest(ActStravaSetApi api, int method, String url, Response.Listener<String> responseListener,
                              Response.ErrorListener errorListener, String clientId, String clientSecret) {
        super(method, url, responseListener, errorListener);
        this.api = api;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_google", api.googleId);
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        return params;
    }
}
