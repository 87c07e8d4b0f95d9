/*
 * Volley string request for a Google sign-in. It sends the account's social id, email and display
 * name as form parameters, with sosmed_name fixed to "google". The login activity is accepted but
 * not kept, and replies go to the listeners given to the constructor.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActLogin;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class GoogleLoginRequest extends StringRequest {
    public final String socialId;
    public final String email;
    public final String displayName;

    public GoogleLoginRequest(ActLogin login, int method, String url, Response.Listener<String> responseListener,
                              Response.ErrorListener errorListener, String socialId, String email,
                              String displayName) {
        super(method, url, responseListener, errorListener);
        this.socialId = socialId;
        this.email = email;
        this.displayName = displayName;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_sosmed", socialId);
        params.put("sosmed_name", "google");
        params.put("getEmail", email);
        params.put("getDisplayName", displayName);
        return params;
    }
}
