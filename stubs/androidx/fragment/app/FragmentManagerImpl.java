// Stands in for androidx.fragment.app.FragmentManagerImpl: adds fragments of one activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class FragmentManagerImpl extends FragmentManager {
    final FragmentActivity host;

    FragmentManagerImpl(FragmentActivity host) {
        this.host = host;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    @Override
    View add(ViewGroup container, Fragment fragment) {
        fragment.mHost = host;
        fragment.mChildFragmentManager = new FragmentManagerImpl(host);
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.onActivityCreated(null);
        return view;
    }
}
