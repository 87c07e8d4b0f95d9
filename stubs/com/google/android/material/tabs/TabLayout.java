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
    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private int selected;

    public static class Tab {
        private int position;

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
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
        tab.position = tabs.size();
        tabs.add(tab);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(getContext());
        view.setText(((TabItem) child).text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setSelected(tab.position == selected);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.position);
            }
        });
        strip.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void select(int position) {
        Tab tab = tabs.get(position);
        if (position == selected) {
            for (int i = 0; i < selectedListeners.size(); i++) {
                selectedListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        Tab old = tabs.get(selected);
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        invalidate();
        for (int i = 0; i < selectedListeners.size(); i++) {
            selectedListeners.get(i).onTabUnselected(old);
        }
        for (int i = 0; i < selectedListeners.size(); i++) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    /** Adds the listener unless it is added already. */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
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

    public void setTabTextColors(int normalColor, int selectedColor) {
        setTabTextColors(createColorStateList(normalColor, selectedColor));
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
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
