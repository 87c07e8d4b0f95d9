// Stands in for androidx.fragment.app.FragmentManager: adds fragments of one activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    final FragmentActivity host;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** A transaction that adds or replaces this manager's fragments when committed. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Creates the fragment's view, adds it to the container, then tells the fragment its activity is created. */
    View add(ViewGroup container, Fragment fragment) {
        fragment.mHost = host;
        fragment.mChildFragmentManager = new FragmentManager(host);
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.onActivityCreated(null);
        return view;
    }
}
