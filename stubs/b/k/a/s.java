// Stands in for androidx.fragment.app.FragmentTransaction (obfuscated b.k.a.s).
package b.k.a;

import androidx.fragment.app.Fragment;

public abstract class s {
    /** add(containerViewId, fragment) */
    public abstract s a(int containerViewId, Fragment fragment);

    /** replace(containerViewId, fragment) */
    public abstract s replace(int containerViewId, Fragment fragment);

    /** commit() */
    public abstract int a();
}
