// Stand-in for Volley's obfuscated DefaultRetryPolicy (c.a.b.f_2).
package c.a.b;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {

    public f_2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
