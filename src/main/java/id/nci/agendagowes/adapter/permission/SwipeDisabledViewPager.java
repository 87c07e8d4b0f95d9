package id.nci.agendagowes.adapter.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores touch, and so swiping, while swipeDisabled is true; pages then change
 * only through setCurrentItem.
 */
public class SwipeDisabledViewPager extends ViewPager {
    /**
     * Can be changed at any time; it takes effect from the next touch event.
     */
    public boolean swipeDisabled;

    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here still lets the pages' own children receive touches; only the
        // pager's paging stops.
        return !swipeDisabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeDisabled && super.onTouchEvent(event);
    }
}
