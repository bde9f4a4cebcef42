/*
 * Implements a pull-to-refresh header row for a RecyclerView whose height follows the user's drag.
 * While the header view is attached, an item touch listener turns finger movement past the list's
 * top edge into a dampened header height through setHeaderHeight. On release, checkRefresh either
 * settles the header at its minimum height and reports a refresh, or collapses it to zero. A
 * layout listener swaps the status text between pull, release and timestamp prompts based on the
 * current height and the dragging flag. Callers end a refresh with setRefreshing(false); while
 * refreshing, touch input is ignored.
 */
package com.obribex.adapter.page;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.R;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.ui.widget.LoadingLogoView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class HeaderRefresh extends PageItem {

    /**
     * Prompt shown while dragging at or below minHeight; setEnglishMode swaps it for an English
     * prompt.
     */
    public String pullText = "下拉刷新";
    public String releaseText = "释放刷新";
    /**
     * Text shown whenever no drag is in progress; buildTimeText rebuilds it as a timestamp on each
     * refresh, mode change or load-state change.
     */
    public String stateText = "";

    /**
     * refreshing makes the touch listener ignore events and makes checkRefresh return early until
     * setRefreshing(false) clears it.
     */
    private boolean englishMode, pullEnabled = true, refreshing;

    /**
     * Shared by the touch listener and the layout listener: set on ACTION_DOWN, cleared on
     * release, cancel, disallow-intercept or detach.
     */
    private boolean dragging;

    private OnHeaderChangeListener headerChangeListener;
    private OnRefreshListener refreshListener;

    /**
     * minHeight is the view's minimum height, used both as the refresh threshold and as the
     * resting height while refreshing; a maxHeight of zero or less means no cap; loadMode holds a
     * LoadMore state code.
     */
    private int touchSlop, minHeight, maxHeight, loadMode = LoadMore.STATE_NORMAL;

    private RecyclerView recyclerView;

    private TextView stateView;
    private LoadingLogoView loadingLogo;

    public interface OnRefreshListener {

        void onRefresh();
    }

    public HeaderRefresh(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    public HeaderRefresh(RecyclerView recyclerView, OnRefreshListener refreshListener) {
        super(recyclerView, R.layout.module_adapter_layout_header_refresh);
        this.recyclerView = recyclerView;
        this.refreshListener = refreshListener;
        // Attach and detach register and remove the touch listener, so pulling works only while
        // the header row is on screen.
        itemView.addOnAttachStateChangeListener(attachListener);
        itemView.addOnLayoutChangeListener(layoutListener);
        stateView = findViewById(R.id.tv_state);
        loadingLogo = findViewById(R.id.loadingLogoView);
        // Read once here, so later changes to the view's minimum height are not picked up.
        minHeight = itemView.getMinimumHeight();
        touchSlop = ViewConfiguration.get(itemView.getContext()).getScaledTouchSlop();

        checkEnglishChannel(recyclerView);
    }

    private void setLoadingAnim(boolean loading) {
        if (loadingLogo == null) {
            return;
        }
        if (loading) {
            loadingLogo.startLoadingAnim();
        } else {
            loadingLogo.stopLoadingAnim();
        }
    }

    /**
     * Each animated frame goes through setHeaderHeight, so the change listener receives many small
     * deltas rather than one; equal heights start no animation.
     */
    private void animateHeight(int from, int to) {
        if (from != to) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setHeaderHeight((Integer) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Decides the outcome of a released pull. Example: with minHeight 100, a release at 160
     * animates 160 to 100, sets refreshing and notifies the listener; a release at 60 animates to
     * 0 with no refresh.
     */
    private void checkRefresh() {

        if (refreshing) {
            return;
        }

        // Layout params are written directly by setHeaderHeight, so this reflects the latest drag
        // even before layout runs.
        int height = itemView.getLayoutParams().height;

        if (height >= minHeight) {
            if (height > minHeight) {
                animateHeight(height, minHeight);
            }
            refreshing = true;
            stateText = buildTimeText();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            animateHeight(height, 0);
        }
    }

    /**
     * Switches to English prompts only when the fragment hosting the list has a "channel_type"
     * argument equal to "english"; otherwise the default prompts stay.
     */
    private void checkEnglishChannel(RecyclerView recyclerView) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(recyclerView);
        if (fragment != null && fragment.getArguments() != null) {
            if (TextUtils.equals("english", fragment.getArguments().getString("channel_type"))) {
                setEnglishMode(true);
            }
        }
    }

    /**
     * 使用一条渐进式的曲线优化下拉高度
     */
    private int dampenDistance(float originHeight) {

        // Without a minimum height there is no reference length for the curve, so the raw distance
        // passes through unchanged.
        if (minHeight <= 0) {
            return (int) originHeight;
        }

        // Up to minHeight the header tracks the finger one to one; beyond that, height is
        // minHeight times (distance / minHeight) to the power 2/3. Example: minHeight 100 and
        // distance 800 give 100 × 8^(2/3) = 400, which is then capped by maxHeight if that is
        // positive.
        if (originHeight <= minHeight) {
            return (int) originHeight;
        }

        // 按比例将高度换算，得到一个非线性高度
        int height = (int) (minHeight * Math.pow((originHeight / minHeight), 2 / 3d));

        // use maxHeight limit height
        if (maxHeight <= 0) {
            return height;
        } else {
            return Math.min(height, maxHeight);
        }
    }

    /**
     * Formats the current time as month-day hour:minute in the default locale. English mode adds
     * the prefix "Refreshing ". Otherwise the prefix depends on loadMode: STATE_LOADING (1) gets
     * three dots, other nonzero values below 3 such as STATE_ERROR (2) get two, and 0 or 3 get
     * none.
     */
    private String buildTimeText() {
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(System.currentTimeMillis());
        if (englishMode) {
            time = "Refreshing " + time;
        } else {
            if (loadMode != 0 && loadMode < 3) {
                if (loadMode == LoadMore.STATE_LOADING) {
                    time = "更新... " + time;
                } else {
                    time = "更新.. " + time;
                }
            } else {
                time = "更新 " + time;
            }
        }

        return time;
    }

    /**
     * Negative heights clamp to 0. dy is the old height minus the new one, so it is positive when
     * the header shrinks: 150 to 100 reports 50, and 100 to 150 reports -50. An unchanged height
     * skips both layout and notification.
     */
    private void setHeaderHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        int currHeight = itemView.getLayoutParams().height;
        if (height != currHeight) {
            int dy = itemView.getLayoutParams().height - height;
            itemView.getLayoutParams().height = height;
            itemView.requestLayout();
            if (headerChangeListener != null) {
                headerChangeListener.onHeightChanged(dy);
            }
        }
    }

    public void setPullEnabled(boolean enable) {
        this.pullEnabled = enable;
        // Collapses the header immediately without animation and reports the full previous height
        // as a shrink, using the same sign as setHeaderHeight; the refreshing flag is left as it
        // is.
        if (!enable && itemView.getLayoutParams().height > 0) {
            int currH = itemView.getLayoutParams().height;
            itemView.getLayoutParams().height = 0;
            itemView.requestLayout();
            if (headerChangeListener != null) {
                headerChangeListener.onHeightChanged(currH);
            }
        }
    }

    public boolean isPullEnabled() {
        return pullEnabled;
    }


    /**
     * Set max refresh height.
     *
     * @param px >= minHeight limit. <=0 no limit.
     */
    public void setMaxHeight(int px) {
        // Values from 1 to minHeight - 1 are ignored, and the previous cap stays in place.
        if (px <= 0 || px >= minHeight) {
            maxHeight = px;
        }
    }

    public int getHeaderHeight() {
        return itemView.getLayoutParams().height;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setOnHeaderChangeListener(OnHeaderChangeListener listener) {
        this.headerChangeListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Rebuilds stateText so its prefix matches the new state; the TextView picks it up on the next
     * layout when not dragging.
     */
    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        stateText = buildTimeText();
    }

    /**
     * Unlike startRefresh, this never calls the refresh listener; true animates the header to
     * minHeight, and false animates it closed and re-enables touch handling.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;

        if (refreshing) {
            stateText = buildTimeText();
            animateHeight(itemView.getLayoutParams().height, minHeight);
        } else {
            animateHeight(itemView.getLayoutParams().height, 0);
        }
    }

    public void setStateTextColor(int color) {
        try {
            if (stateView != null) {
                stateView.setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnglishMode(boolean englishMode) {
        this.englishMode = englishMode;
        if (englishMode) {
            pullText = "PullDownToRefresh";
            releaseText = "ReleaseToRefresh";
        } else {
            pullText = "下拉刷新";
            releaseText = "释放刷新";
        }
        stateText = buildTimeText();
    }

    /**
     * Starts a refresh from code: sets the text immediately, jumps to minHeight without animation
     * and then notifies the listener; does nothing if a refresh is already running.
     */
    public void startRefresh() {
        if (refreshing) {
            return;
        }

        refreshing = true;
        int currH = itemView.getLayoutParams().height;
        stateText = buildTimeText();
        stateView.setText(stateText);
        if (currH != minHeight) {
            setHeaderHeight(minHeight);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {

        // startY is the raw screen y at which the header's top crossed the list's top edge;
        // UNSET_Y means no pull is in progress.
        private static final float UNSET_Y = -1f;

        private float startY = UNSET_Y;

        private float lastY;

        // Returns false for every event except a release, so the list still scrolls and children
        // still receive touches; the pull itself works through side effects on the header height.
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            if (!pullEnabled) {
                return false;
            }

            if (refreshing) {
                return false;
            }

            float y = e.getRawY();

            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    checkRefresh();
                    // Claims the release only when a pull had started and the finger moved more
                    // than touchSlop from startY, so a long pull does not also end as a tap on a
                    // child.
                    boolean intercept = startY != UNSET_Y && Math.abs(y - startY) > touchSlop;
                    startY = UNSET_Y;
                    return intercept;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        float dy = y - lastY;
                        if (dy > 0) {
                            // Before a pull starts, a downward move only watches for the header's
                            // top crossing the list's top edge. Example: header top 10 px above
                            // the edge and dy 25 gives -10 + 25 = 15 > 0, so startY = y - 15, the
                            // point where the edge was crossed. The break skips sizing and
                            // scrolling for that event.
                            if (startY == UNSET_Y) {
                                // 头部刚越过顶部边界时，记录下拉起点
                                int curHeaderMarginTop = itemView.getTop() - rv.getPaddingTop();
                                if (curHeaderMarginTop <= 0 && curHeaderMarginTop + dy > 0) {
                                    startY = y - (curHeaderMarginTop + dy);
                                }
                                break;
                            } else if (y >= startY) {
                                setHeaderHeight(dampenDistance(y - startY));
                            }

                            // Keeps the list pinned at its first position while the header grows.
                            rv.scrollToPosition(0);
                        } else if (dy < 0) {
                            if (startY != UNSET_Y) {
                                // Moving back up follows the same curve, and the height drops to 0
                                // once the finger is above startY.
                                setHeaderHeight(y >= startY ? dampenDistance(y - startY) : 0);
                            }
                            // 头部收起后重置下拉起点
                            if (startY != UNSET_Y && itemView.getLayoutParams().height == 0) {
                                startY = UNSET_Y;
                            }
                        }
                    } else {
                        // A move that arrives after the drag was cancelled, for example by a
                        // disallow-intercept request, restarts tracking from here without resizing
                        // the header.
                        dragging = true;
                        startY = UNSET_Y;
                    }
                    break;
                default:
                    break;
            }

            // During a pull, rewrites the event's local y to the local position of startY (y -
            // e.getY() is the raw-to-local offset), so RecyclerView sees the finger held still and
            // does not scroll its content.
            if (startY != UNSET_Y) {
                e.setLocation(e.getX(), startY - (y - e.getY()));
            }
            // Updated for every event, including ACTION_DOWN, so the first move's dy is measured
            // from the touch-down point.
            lastY = y;
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // A child claiming the gesture ends the pull early, and the header settles through
            // checkRefresh as if released.
            if (disallowIntercept && dragging) {
                startY = -1;
                dragging = false;
                checkRefresh();
            }
        }
    };

    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (v == itemView && recyclerView != null) {
                // Removing before adding keeps a single registration even if attach is reported
                // more than once.
                recyclerView.removeOnItemTouchListener(touchListener);
                recyclerView.addOnItemTouchListener(touchListener);
                setLoadingAnim(true);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (v == itemView && recyclerView != null) {
                dragging = false;
                recyclerView.removeOnItemTouchListener(touchListener);
                setLoadingAnim(false);
            }
        }
    };


    private View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // While dragging, a height above minHeight shows releaseText and a height at or below
            // it shows pullText; with no drag, stateText is shown. setText is skipped when the
            // text already matches, because setting text inside a layout callback can request
            // another layout.
            if (v == itemView) {
                String oldTip = stateView.getText().toString();
                int height = bottom - top;

                if (height > minHeight && dragging) {
                    if (!releaseText.equals(oldTip)) {
                        stateView.setText(releaseText);
                    }
                } else if (height <= minHeight && dragging) {
                    if (!pullText.equals(oldTip)) {
                        stateView.setText(pullText);
                    }
                } else if (!dragging) {
                    if (!stateText.equals(oldTip)) {
                        stateView.setText(stateText);
                    }
                }
            }
        }
    };
}
