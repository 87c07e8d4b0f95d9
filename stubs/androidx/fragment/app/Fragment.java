// Stands in for androidx.fragment.app.Fragment: a screen part whose manager creates its view.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The fragment's own (child) fragment manager, set when it is added. */
    FragmentManager mChildFragmentManager;
    /** The activity the fragment was added to. */
    FragmentActivity mHost;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    /**
     * This is null before the fragment is added here; AndroidX throws IllegalStateException
     * instead.
     */
    public final FragmentManager getChildFragmentManager() {
        return mChildFragmentManager;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }
}
