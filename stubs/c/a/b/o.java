// Stand-in for Volley's obfuscated Request (c.a.b.o): a com.android.volley.Request whose form parameters come from e() and whose retry policy may be written to n.
package c.a.b;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Map;

public abstract class o<T> extends Request<T> {
    public RetryPolicy n;

    public o(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public Map<String, String> e() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return e();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return n != null ? n : super.getRetryPolicy();
    }
}
