// Stands in for com.google.android.material.tabs.TabLayout: a row of tabs read from its TabItem children; a tap selects one.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    /** The tab-selected listeners (selectedListeners); code adds to it directly. */
    public final ArrayList<d_2> F = new ArrayList<>();
    private final ArrayList<g_2> tabs = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private int selected;

    /** Tab under its obfuscated name; d is its position. */
    public static class g_2 {
        public int d;
    }

    public static class Tab extends g_2 {
    }

    /** OnTabSelectedListener under its obfuscated name: a = reselected, b = selected, c = unselected. */
    public interface d_2 {
        default void a(g_2 tab) {
            a((Tab) tab);
        }

        default void b(g_2 tab) {
            b((Tab) tab);
        }

        default void c(g_2 tab) {
            c((Tab) tab);
        }

        default void a(Tab tab) {
        }

        default void b(Tab tab) {
        }

        default void c(Tab tab) {
        }
    }

    /** Selects the tab of the page the pager moved to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.selected != position) {
                tabLayout.select(position);
            }
        }
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        super.addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicator.setColor(theme.getColor(0, Color.BLACK));
        theme.recycle();
    }

    /** A TabItem from the layout becomes a tab; the first tab starts selected. */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        final Tab tab = new Tab();
        tab.d = tabs.size();
        tabs.add(tab);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(getContext());
        view.setText(((TabItem) child).text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setSelected(tab.d == selected);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.d);
            }
        });
        strip.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void select(int position) {
        g_2 tab = tabs.get(position);
        if (position == selected) {
            for (int i = 0; i < F.size(); i++) {
                F.get(i).a(tab);
            }
            return;
        }
        g_2 old = tabs.get(selected);
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        invalidate();
        for (int i = 0; i < F.size(); i++) {
            F.get(i).c(old);
        }
        for (int i = 0; i < F.size(); i++) {
            F.get(i).b(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setTabTextColors(ColorStateList textColor) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(textColor);
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    /** createColorStateList(defaultColor, selectedColor) */
    public static ColorStateList a(int defaultColor, int selectedColor) {
        return new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {selectedColor, defaultColor});
    }

    /** The indicator: a line under the selected tab. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = strip.getChildAt(selected);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(strip.getLeft() + tab.getLeft(), getHeight() - height, strip.getLeft() + tab.getRight(), getHeight(), indicator);
        }
    }
}
