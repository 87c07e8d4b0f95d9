// Stands in for com.google.android.material.bottomnavigation.BottomNavigationView: a bar with one button per menu item.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Each menu item becomes a plain text button with its icon above it, and the library's limit of
 * five items is not checked.
 */
public class BottomNavigationView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout bar;
    private final ColorStateList colors;
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        colors = new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {theme.getColor(0, Color.BLACK), Color.GRAY});
        theme.recycle();
    }

    /** One button per item; the first item starts checked. */
    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            menu.setGroupCheckable(item.getGroupId(), true, true);
            TextView button = new TextView(getContext());
            button.setText(item.getTitle());
            button.setTextSize(12);
            button.setTextColor(colors);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding, 0, padding);
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setCompoundDrawableTintList(colors);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the checked item again calls this listener too, because there is no
                    // reselected listener to take that tap as the library has.
                    if (listener == null || listener.onNavigationItemSelected(item)) {
                        item.setChecked(true);
                    }
                    showChecked();
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        menu.getItem(0).setChecked(true);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Code checks items through getMenu(), so the buttons show the checked item whenever the bar is drawn. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        showChecked();
        super.dispatchDraw(canvas);
    }

    private void showChecked() {
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).setSelected(menu.getItem(i).isChecked());
        }
    }
}
