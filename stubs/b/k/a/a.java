// Stands in for androidx.fragment.app.BackStackRecord (obfuscated b.k.a.a): a transaction that adds or replaces fragments when committed.
package b.k.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class a extends s {
    private final k manager;
    private final ArrayList<Integer> containers = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Boolean> replacing = new ArrayList<>();

    public a(k manager) {
        this.manager = manager;
    }

    @Override
    public s a(int containerViewId, Fragment fragment) {
        containers.add(containerViewId);
        fragments.add(fragment);
        replacing.add(false);
        return this;
    }

    @Override
    public s replace(int containerViewId, Fragment fragment) {
        a(containerViewId, fragment);
        replacing.set(replacing.size() - 1, true);
        return this;
    }

    /** Commits at once: each fragment's view goes into its container, emptied first on a replace. Not put on a back stack, so -1. */
    @Override
    public int a() {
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
