// Stands in for com.google.android.material.appbar.AppBarLayout: a vertical bar that reports how far it has scrolled up.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class AppBarLayout extends LinearLayout {
    private final ArrayList<OnOffsetChangedListener> listeners = new ArrayList<>();
    private Integer offset;

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** The collapsing children's height: how far the bar can scroll up. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CollapsingToolbarLayout) {
                range += getChildAt(i).getHeight();
            }
        }
        return range;
    }

    /** A scroll view around the bar scrolls it up: the bar follows its scrolls. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ScrollView scrollView = scrollParent();
        if (scrollView != null) {
            // Takes over the ScrollView's single scroll-change listener, where the library works
            // through CoordinatorLayout.
            scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    update();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        update();
    }

    /** The offset is how far a scroll view around the bar has scrolled it up, at most the scroll range. */
    private void update() {
        int now = 0;
        ScrollView scrollView = scrollParent();
        if (scrollView != null) {
            Rect rect = new Rect();
            scrollView.offsetDescendantRectToMyCoords(this, rect);
            now = Math.max(-getTotalScrollRange(), Math.min(0, rect.top - scrollView.getScrollY()));
        }
        if (offset == null || offset != now) {
            offset = now;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onOffsetChanged(this, now);
            }
        }
    }

    private ScrollView scrollParent() {
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView) {
                return (ScrollView) parent;
            }
        }
        return null;
    }
}
