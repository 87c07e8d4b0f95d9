// Stand-in for Volley's obfuscated VolleyError (c.a.b.u), a com.android.volley.VolleyError.
package c.a.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {

    public u(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
