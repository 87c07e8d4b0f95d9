package app.agenda.ui;

import id.nci.agendagowes.ActLogin;

import java.util.HashMap;
import java.util.Map;

import c.a.b.q.a_2;
import c.a.b.q.b_2;
import c.a.b.w.j;

/**
 * Google sign-in request; the values are fixed when it is built and sent as form fields.
 */
public class GoogleLoginRequest extends j {
    public final String socialId;
    public final String email;
    public final String displayName;

    public GoogleLoginRequest(ActLogin login, int method, String url, b_2 responseListener,
                              a_2 errorListener, String socialId, String email,
                              String displayName) {
        super(method, url, responseListener, errorListener);
        this.socialId = socialId;
        this.email = email;
        this.displayName = displayName;
    }

    @Override
    public Map<String, String> e() {
        HashMap<String, String> idEvent = new HashMap<>();
        idEvent.put("id_sosmed", socialId);
        // The provider name is always "google".
        idEvent.put("sosmed_name", "google");
        idEvent.put("getEmail", email);
        idEvent.put("getDisplayName", displayName);
        return idEvent;
    }
}
