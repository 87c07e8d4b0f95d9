// Stands in for androidx.fragment.app.FragmentTransaction: adds or replaces fragments when committed.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Integer> containers = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Boolean> replacing = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        containers.add(containerViewId);
        fragments.add(fragment);
        replacing.add(false);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        add(containerViewId, fragment);
        replacing.set(replacing.size() - 1, true);
        return this;
    }

    /** Commits at once: each fragment's view goes into its container, emptied first on a replace. Not put on a back stack, so -1. */
    public int commit() {
        // AndroidX runs a commit later on the main thread; here the views exist on return.
        for (int i = 0; i < fragments.size(); i++) {
            ViewGroup container = manager.host.findViewById(containers.get(i));
            if (replacing.get(i)) {
                container.removeAllViews();
            }
            manager.add(container, fragments.get(i));
        }
        return -1;
    }
}
