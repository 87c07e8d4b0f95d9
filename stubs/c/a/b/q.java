// Stand-in for Volley's obfuscated Response (c.a.b.q): owner of the obfuscated listener interfaces, handing on to com.android.volley.Response.
package c.a.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class q {

    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }

    public interface b<T> extends b_2<T> {
    }

    public interface a_2 extends Response.ErrorListener {
        void a(u error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof u ? (u) error : new u(error));
        }
    }

    public interface a extends a_2 {
    }
}
