// Stand-in for Volley's obfuscated NetworkResponse (c.a.b.l), a com.android.volley.NetworkResponse whose body is also a.
package c.a.b;

import com.android.volley.NetworkResponse;

public class l extends NetworkResponse {
    public final byte[] a;

    public l(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        a = data;
    }
}
