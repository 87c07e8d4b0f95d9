// Stands in for androidx.fragment.app.FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentManager {
    /** A transaction that adds or replaces this manager's fragments when committed. */
    public abstract FragmentTransaction beginTransaction();

    /** Creates the fragment's view, adds it to the container, then tells the fragment its activity is created. */
    abstract View add(ViewGroup container, Fragment fragment);
}
