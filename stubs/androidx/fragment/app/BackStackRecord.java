// Stands in for androidx.fragment.app.BackStackRecord: a transaction that adds or replaces fragments when committed.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

final class BackStackRecord extends FragmentTransaction {
    private final FragmentManagerImpl manager;
    private final ArrayList<Integer> containers = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Boolean> replacing = new ArrayList<>();

    BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        containers.add(containerViewId);
        fragments.add(fragment);
        replacing.add(false);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        add(containerViewId, fragment);
        replacing.set(replacing.size() - 1, true);
        return this;
    }

    /** Commits at once: each fragment's view goes into its container, emptied first on a replace. Not put on a back stack, so -1. */
    @Override
    public int commit() {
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
