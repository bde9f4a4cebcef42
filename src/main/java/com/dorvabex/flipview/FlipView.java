/*
 * Single-page pager over a ListAdapter: only the current page's view is a child, and showPage
 * rebuilds it on every turn, adapter change or data change. Touch handling records the down point
 * in either onInterceptTouchEvent or onTouchEvent and takes over the gesture once vertical travel
 * passes the touch slop. While the finger moves, it reports over-scrolling at either end; on
 * release it decides whether to flip.
 */
package com.dorvabex.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Shows one page of a ListAdapter at a time; a vertical swipe of more than a quarter of the height (or a fling)
 * turns to the next page (upwards) or the previous one (downwards). Dragging past the first or last page is
 * reported to the OnOverFlipListener.
 */
public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        void onFlippedToPage(FlipView view, int position, long id);
    }

    public interface OnOverFlipListener {
        void onOverFlip(FlipView view, OverFlipMode overFlipMode, boolean previous, float distance, float distancePerPage);
    }

    private ListAdapter adapter;
    /**
     * Index of the shown page. It stays within 0..count-1 while a page is shown and is left as it
     * was when the adapter is empty.
     */
    private int current;
    private View currentView;
    private OnFlipListener flipListener;
    private OnOverFlipListener overFlipListener;
    private OverFlipMode overFlipMode = OverFlipMode.GLOW;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downY;
    private long downTime;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Clamps to the new count: on page 5 with the count dropping to 3, page 2 is shown;
            // with 0 items no view remains. No flip is reported.
            showPage(Math.max(0, Math.min(current, getPageCount() - 1)), false);
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its data changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Shows page 0 without telling the OnFlipListener; with no adapter or no items, nothing is
        // added.
        showPage(0, false);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnFlipListener(OnFlipListener listener) {
        flipListener = listener;
    }

    public void setOnOverFlipListener(OnOverFlipListener listener) {
        overFlipListener = listener;
    }

    public void setOverFlipMode(OverFlipMode mode) {
        overFlipMode = mode;
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentPage() {
        return current;
    }

    /** Turns to page, telling the OnFlipListener. */
    public void flipTo(int page) {
        // Out-of-range targets and the current page are ignored, so swipes past either end do
        // nothing.
        if (page < 0 || page >= getPageCount() || page == current) {
            return;
        }
        showPage(page, true);
    }

    private void showPage(int page, boolean notify) {
        View old = currentView;
        removeAllViews();
        currentView = null;
        if (page < 0 || page >= getPageCount()) {
            return;
        }
        // The old view is offered for reuse only when the page index is unchanged; a turn to
        // another page asks the adapter for a new view.
        boolean sameType = old != null && page == current;
        current = page;
        // adapter cannot be null here, because a page count above 0 requires one.
        currentView = adapter.getView(page, sameType ? old : null, this);
        addView(currentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (notify && flipListener != null) {
            flipListener.onFlippedToPage(this, page, adapter.getItemId(page));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downTime = ev.getEventTime();
            return false;
        }
        // Takes the gesture from the children only after vertical movement exceeds the slop, so
        // taps and small moves still reach the page's own views.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downTime = ev.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                boolean previous = dy > 0;
                // Dragging down (dy > 0) aims at the previous page; doing so at page 0, or
                // dragging up on the last page, counts as an over-flip.
                boolean atEnd = previous ? current == 0 : current >= getPageCount() - 1;
                if (atEnd && overFlipListener != null && Math.abs(dy) > touchSlop) {
                    // Passes the absolute drag and the view height, so the listener can scale its
                    // effect per page.
                    overFlipListener.onOverFlip(this, overFlipMode, previous, Math.abs(dy), getHeight());
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dy = ev.getY() - downY;
                long ms = Math.max(1, ev.getEventTime() - downTime);
                // Speed in pixels per second, with ms floored at 1 so it never divides by zero.
                // Example: 120 px in 100 ms gives 1200 px/s.
                boolean fling = Math.abs(dy) * 1000f / ms > minFlingVelocity && Math.abs(dy) > touchSlop;
                // Without a fling, the drag must exceed a quarter of the height: on a 1000 px
                // view, a 300 px drag passes the 250 px mark.
                if (fling || Math.abs(dy) > getHeight() / 4f) {
                    // An upward drag (dy < 0) goes forward; flipTo drops targets before page 0 or
                    // past the last page.
                    flipTo(dy < 0 ? current + 1 : current - 1);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
