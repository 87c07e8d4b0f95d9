package app.agenda.ui;

import id.nci.agendagowes.ActStravaGetCode;

import java.util.HashMap;
import java.util.Map;

import c.a.b.q.a_2;
import c.a.b.q.b_2;
import c.a.b.w.j;

/**
 * Request whose form parameters are built from the activity's current authCode and googleId each
 * time e() is called.
 */
public class StravaCodeRequest extends j {
    public final ActStravaGetCode activity;

    public StravaCodeRequest(ActStravaGetCode activity, int method, String url, b_2 responseListener, a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> e() {
        // The map is called idEvent but holds the Strava code and Google id.
        HashMap<String, String> idEvent = new HashMap<>();
        idEvent.put("code", activity.authCode);
        idEvent.put("id_google", activity.googleId);
        return idEvent;
    }
}
