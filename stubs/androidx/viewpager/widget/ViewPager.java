// Stands in for androidx.viewpager.widget.ViewPager: shows one page at a time, each the view of a fragment from its adapter.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * There is no swiping, and pages beyond the current one's neighbours are hidden with GONE but
 * never destroyed as in the library. The listener has only onPageSelected, where the library's has
 * three methods.
 */
public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private View[] pages;
    private int currentItem;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        pages = new View[adapter.getCount()];
        populate();
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Creates the current page and its neighbours, and shows the current one. */
    private void populate() {
        for (int i = Math.max(0, currentItem - 1); i <= Math.min(pages.length - 1, currentItem + 1); i++) {
            if (pages[i] == null) {
                pages[i] = adapter.instantiateItem(this, i);
            }
        }
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                pages[i].setVisibility(i == currentItem ? VISIBLE : GONE);
            }
        }
    }
}
