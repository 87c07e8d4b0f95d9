// Stands in for androidx.recyclerview.widget.RecyclerView: shows one row per adapter item in a scrolling column or row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Shows adapter rows inside a ScrollView or HorizontalScrollView held in a FrameLayout, laid out
 * by a LinearLayoutManager or its subclass. AndroidX creates views only for the rows on screen and
 * recycles them; this stub instead creates and binds a holder for every item. So
 * findViewHolderForAdapterPosition gives a holder for any position in range, where AndroidX gives
 * null for rows off screen. notifyDataSetChanged rebinds all rows at once rather than in a later
 * layout pass. Any scroll reports state 1, and state idle once no movement came for 100 ms. A
 * layout manager that is not a LinearLayoutManager fails the cast in fill with a
 * ClassCastException, though AndroidX accepts any LayoutManager.
 */
public class RecyclerView extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private FrameLayout scroller;
    private LinearLayout content;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<View> fullWidth = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int scrollState;
    // the next pass comes on the main thread whether or not the list is attached, as this stand-in's fills do
    private final Handler passes = new Handler(Looper.getMainLooper());
    private final Runnable layoutPass = new Runnable() {
        @Override
        public void run() {
            fill();
        }
    };
    private final Runnable idle = new Runnable() {
        @Override
        public void run() {
            scrollState = SCROLL_STATE_IDLE;
            dispatchScrollState();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Binds no row now: the rows bind in the next pass, with the adapter set by then. */
    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        passes.post(layoutPass);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls the rows, not the frame around them. */
    @Override
    public void scrollBy(int x, int y) {
        if (scroller != null) {
            scroller.scrollBy(x, y);
        }
    }

    /** The padding goes to the scrolling part, so that items can scroll through it. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (scroller != null) {
            scroller.setPadding(left, top, right, bottom);
        } else {
            super.setPadding(left, top, right, bottom);
        }
    }

    /** Items as wide as the parent in a horizontal list get the list's width, as in a real RecyclerView. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (View view : fullWidth) {
            view.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) - scroller.getPaddingLeft() - scroller.getPaddingRight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Creates and binds a holder for every item, in order. */
    void fill() {
        fill(new ArrayList<ViewHolder>());
    }

    /** Binds every item, taking the holders of the given list by position before creating new ones. */
    void fill(ArrayList<ViewHolder> reuse) {
        if (layout == null || adapter == null) {
            return;
        }
        // a fill binds what a pending pass would have
        passes.removeCallbacks(layoutPass);
        LinearLayoutManager manager = (LinearLayoutManager) layout;
        boolean horizontal = manager.orientation == HORIZONTAL;
        if (scroller == null || (scroller instanceof HorizontalScrollView) != horizontal) {
            View from = scroller != null ? scroller : this;
            FrameLayout next = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
            next.setPadding(from.getPaddingLeft(), from.getPaddingTop(), from.getPaddingRight(), from.getPaddingBottom());
            next.setClipToPadding(getClipToPadding());
            next.setHorizontalScrollBarEnabled(false);
            next.setVerticalScrollBarEnabled(false);
            super.setPadding(0, 0, 0, 0);
            next.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    onScroll(x - oldX, y - oldY);
                }
            });
            content = new LinearLayout(getContext());
            content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            next.addView(content, horizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            removeAllViews();
            scroller = next;
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.removeAllViews();
        holders.clear();
        fullWidth.clear();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewGroup parent = content;
            if (manager.span > 1) {
                if (i % manager.span == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(horizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                    row.setWeightSum(manager.span);
                    content.addView(row);
                }
                parent = row;
            }
            ViewHolder holder = i < reuse.size() ? reuse.get(i) : adapter.onCreateViewHolder(parent, 0);
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
            if (params == null) {
                params = manager.itemParams();
            }
            if (manager.span > 1) {
                // one cell of the span
                if (horizontal) {
                    params.height = 0;
                } else {
                    params.width = 0;
                }
                params.weight = 1;
            } else if (horizontal && params.width == LayoutParams.MATCH_PARENT) {
                fullWidth.add(holder.itemView);
            }
            parent.addView(holder.itemView, params);
        }
    }

    private void onScroll(int dx, int dy) {
        if (scrollState == SCROLL_STATE_IDLE) {
            scrollState = 1;
            dispatchScrollState();
        }
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrolled(this, dx, dy);
        }
        // the scroll has settled when no movement came for 100 ms
        removeCallbacks(idle);
        postDelayed(idle, 100);
    }

    private void dispatchScrollState() {
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrollStateChanged(this, scrollState);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rebinds the holders on screen, as a RecyclerView does for the rows it shows. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fill(new ArrayList<ViewHolder>(recyclerView.holders));
            }
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public int getPosition(View view) {
            for (int position = 0; position < recyclerView.holders.size(); position++) {
                if (recyclerView.holders.get(position).itemView == view) {
                    return position;
                }
            }
            return -1;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
