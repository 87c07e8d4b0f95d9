// Stands in for androidx.fragment.app.FragmentPagerAdapter: gives a ViewPager one fragment per page.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /** Adds the page's fragment to the pager and returns the fragment's view. */
    public View instantiateItem(ViewGroup container, int position) {
        // This always makes a new fragment; AndroidX reuses one per position.
        return fragmentManager.add(container, getItem(position));
    }
}
