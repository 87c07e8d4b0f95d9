// Stands in for androidx.fragment.app.Fragment (real name, obfuscated members): a screen part whose manager creates its view.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.k.a.e_2;
import b.k.a.k;

public class Fragment {
    /** mCalled: set by the base onActivityCreated. */
    public boolean F;
    /** The fragment's own (child) fragment manager, set when it is added. */
    public k s;
    /** The activity the fragment was added to. */
    public e_2 mHost;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView under its obfuscated name. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated(Bundle) */
    public void a(Bundle savedInstanceState) {
        F = true;
    }

    /** getActivity() */
    public e_2 h() {
        return mHost;
    }

    /** getContext() */
    public Context l() {
        return mHost;
    }

    /** startActivity(Intent) */
    public void a(Intent intent) {
        mHost.startActivity(intent);
    }
}
