// Stands in for androidx.fragment.app.FragmentActivity: an activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager fragments;

    /** The manager that adds this activity's fragments. */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }
}
