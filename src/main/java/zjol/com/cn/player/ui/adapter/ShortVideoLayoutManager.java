/*
 * Lays out a vertical RecyclerView one page at a time and reports the selected page to an
 * OnViewPagerListener. A VOLCPagerSnapHelper, attached when the manager joins the window, snaps
 * flings to a page and calls back onPageSelected. onScrollStateChanged reports the settled page
 * again once scrolling stops. A child-attach listener raises onPageRelease once and
 * onPageIndexChanged on each detach. A touch listener watches drags past either end of the list
 * and shows a toast when the end toasts are enabled.
 */
package zjol.com.cn.player.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.shortvideo.PlaySingleLocalActivity;
import zjol.com.cn.player.activity.shortvideo.PlaySingleVideoActivity;
import zjol.com.cn.player.callbacks.OnViewPagerListener;
import zjol.com.cn.player.callbacks.PagerSelectListener;
import zjol.com.cn.player.utils.SingleToast;

public class ShortVideoLayoutManager extends LinearLayoutManager implements PagerSelectListener {

    private Context context;
    private MyOnItemTouchListener touchListener;
    /**
     * Y of the previous touch event in pixels, used to compute the drag distance between
     * consecutive events.
     */
    private int lastTouchY;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; moves are judged only while it is
     * set.
     */
    private boolean touchActive;
    /**
     * Gates both end toasts and is switched through setNoMore or setListEnd.
     */
    private boolean toastEnabled;
    private OnViewPagerListener pagerListener;
    private VOLCPagerSnapHelper snapHelper;
    private RecyclerView recyclerView;
    private boolean verticalScrollEnabled = true;
    /**
     * Once true, further child attaches do not fire onPageRelease until setChildAttached(false)
     * clears it.
     */
    private boolean childAttached;
    /**
     * Only stored and read back through its accessors; nothing in this class acts on it.
     */
    private boolean loadError;

    public ShortVideoLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public void setToastEnabled(boolean toastEnabled) {
        this.toastEnabled = toastEnabled;
    }

    public void setPagerListener(OnViewPagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    @Override
    public void onPageSelected(int index, View itemView) {
        if (null != pagerListener) {
            pagerListener.onPageSelected(index, itemView);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled;
    }

    /**
     * The snap helper is created here with this manager as its listener, but it is attached to a
     * RecyclerView only in onAttachedToWindow.
     */
    public ShortVideoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        snapHelper = new VOLCPagerSnapHelper();
        snapHelper.setListener(this);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (snapHelper == null) {
            snapHelper = new VOLCPagerSnapHelper();
        }
        recyclerView = view;
        snapHelper.attachToRecyclerView(recyclerView);
        // Removing before adding keeps a repeated attach from registering the listener twice.
        recyclerView.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
        // Any earlier touch listener is dropped, so only one per manager is active on the view.
        if (touchListener != null) {
            recyclerView.removeOnItemTouchListener(touchListener);
            touchListener = null;
        }
        touchListener = new MyOnItemTouchListener();
        recyclerView.addOnItemTouchListener(touchListener);
    }

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires onPageRelease only for the first child attached, since the flag stays set
            // afterwards.
            if (pagerListener != null && !childAttached) {
                childAttached = true;
                pagerListener.onPageRelease();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (pagerListener != null) {
                // Reports the adapter position of the view that is leaving the window.
                pagerListener.onPageIndexChanged(getPosition(view));
            }
        }
    };

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the base layout pass is printed and swallowed, so that
        // pass ends without crashing the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Once scrolling settles, the snapped page is reported with its view; if there is no snap
        // view, position 0 is reported with a null view. Flings already reported earlier through
        // the snap helper with a null view, so a listener can see the same page twice.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            onPageSelected(view == null ? 0 : getPosition(view), view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private class MyOnItemTouchListener implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Pixel Y within the RecyclerView. It is saved as lastTouchY after every event, so
            // each move is compared with the event just before it.
            int touchY = (int) e.getY();
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchActive = false;
                    break;
                case MotionEvent.ACTION_DOWN:
                    touchActive = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Positive when the finger moves up: a previous Y of 600 and a current Y of
                    // 540 give 60, which passes the 50 pixel threshold.
                    int offset = lastTouchY - touchY;
                    if (touchActive) {
                        // canScrollVertically(-1) being false means the list cannot move further
                        // up; (1) being false means it cannot move further down.
                        boolean isTop = !recyclerView.canScrollVertically(-1);
                        boolean isFoot = !recyclerView.canScrollVertically(1);
                        // Dragging up by more than 50 pixels in one event while already at the
                        // bottom shows the bottom toast.
                        if (offset > (50) && isFoot && toastEnabled) {
                            String tips = getBottomToast();
                            // No toast is shown when the text is empty, when the view's context is
                            // PlaySingleVideoActivity, or when the stored context is
                            // PlaySingleLocalActivity.
                            if (!TextUtils.isEmpty(tips) && !(recyclerView.getContext() instanceof PlaySingleVideoActivity) && !(context instanceof PlaySingleLocalActivity)) {
                                SingleToast.show(recyclerView.getContext(), tips);
                            }
                        }
                        // Dragging down by more than 50 pixels in one event while at the top shows
                        // the top toast.
                        if (offset < -(50) && isTop && toastEnabled) {
                            String tips = getTopToast();
                            if (!TextUtils.isEmpty(tips) && !(recyclerView.getContext() instanceof PlaySingleVideoActivity) && !(context instanceof PlaySingleLocalActivity)) {
                                SingleToast.show(recyclerView.getContext(), tips);
                            }
                        }
                    }
                    break;
            }
            lastTouchY = touchY;
            // Returning false means the gesture is never taken from the RecyclerView; this
            // listener only observes.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    protected String getBottomToast() {
        // Falls back to UIUtils when no Context was stored.
        if (context == null) {
            return UIUtils.getStringById(R.string.module_player_bottom_toast);
        } else {
            return context.getString(R.string.module_player_bottom_toast);
        }
    }

    protected String getTopToast() {
        if (recyclerView == null) {
            return UIUtils.getStringById(R.string.module_player_top_toast);
        } else {
            return context.getString(R.string.module_player_top_toast);
        }
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    /**
     * The list has reached its end: the end toasts show and no further page is asked for.
     */
    public void setNoMore(boolean noMore) {
        setToastEnabled(noMore);
    }

    /**
     * Same effect as setNoMore: both only switch the end toasts.
     */
    public void setListEnd(boolean listEnd) {
        setToastEnabled(listEnd);
    }

    public void setLoadError(boolean loadError) {
        this.loadError = loadError;
    }

    public boolean isLoadError() {
        return loadError;
    }

    /**
     * With false, canScrollVertically reports false, so the RecyclerView stops scrolling this list
     * vertically.
     */
    public void setVerticalScrollEnabled(boolean verticalScrollEnabled) {
        this.verticalScrollEnabled = verticalScrollEnabled;
    }

    /**
     * Pass false to let the next child attach fire onPageRelease again.
     */
    public void setChildAttached(boolean childAttached) {
        this.childAttached = childAttached;
    }
}
