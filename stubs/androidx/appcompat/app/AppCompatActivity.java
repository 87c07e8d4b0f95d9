// Stands in for androidx.appcompat.app.AppCompatActivity.
package androidx.appcompat.app;

import b.k.a.e_2;
import b.k.a.j;
import b.k.a.k;

public class AppCompatActivity extends e_2 {
    private k fragments;

    /** The manager that adds this activity's fragments. */
    public j getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new k(this);
        }
        return fragments;
    }
}
