// Stands in for androidx.fragment.app.FragmentManagerImpl (obfuscated b.k.a.k): adds fragments of one activity.
package b.k.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class k extends j {
    final e_2 host;

    public k(e_2 host) {
        this.host = host;
    }

    @Override
    public View add(ViewGroup container, Fragment fragment) {
        fragment.mHost = host;
        fragment.s = new k(host);
        // onCreateView hands on to a(LayoutInflater, ViewGroup, Bundle) unless the fragment overrides it
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.a((Bundle) null);
        return view;
    }
}
