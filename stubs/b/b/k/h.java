// Stands in for androidx.appcompat.app.AppCompatActivity (obfuscated b.b.k.h).
package b.b.k;

import b.k.a.e_2;
import b.k.a.j;
import b.k.a.k;

public class h extends e_2 {
    private k fragments;

    /** getSupportFragmentManager: the manager that adds this activity's fragments. */
    public j f() {
        if (fragments == null) {
            fragments = new k(this);
        }
        return fragments;
    }
}
