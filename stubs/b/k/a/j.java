// Stands in for androidx.fragment.app.FragmentManager (obfuscated b.k.a.j).
package b.k.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class j {
    /** Creates the fragment's view, adds it to the container, then tells the fragment its activity is created. */
    public abstract View add(ViewGroup container, Fragment fragment);
}
