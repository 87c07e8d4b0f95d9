package app.agenda.ui;

import id.nci.agendagowes.ActStravaSetApi;

import java.util.HashMap;
import java.util.Map;

import c.a.b.q.a_2;
import c.a.b.q.b_2;
import c.a.b.w.j;

/**
 * Sends the Google id with the Strava client id and secret; the id is read from the activity when
 * e() is called.
 */
public class StravaTokenRequest extends j {
    public final ActStravaSetApi api;
    public final String clientId;
    public final String clientSecret;

    public StravaTokenRequest(ActStravaSetApi api, int method, String url, b_2 responseListener,
                              a_2 errorListener, String clientId, String clientSecret) {
        super(method, url, responseListener, errorListener);
        this.api = api;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public Map<String, String> e() {
        HashMap<String, String> idEvent = new HashMap<>();
        idEvent.put("id_google", api.googleId);
        idEvent.put("client_id", clientId);
        idEvent.put("client_secret", clientSecret);
        return idEvent;
    }
}
