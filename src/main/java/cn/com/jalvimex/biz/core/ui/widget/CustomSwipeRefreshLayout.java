/*
 * Pull-to-refresh container that adds a RefreshHeader over its first child when attached. It
 * intercepts downward drags while the child cannot scroll up. Drag distance is then turned into
 * header height through a decelerate curve, and progress is reported to the offset listener. On
 * release, a header at least twice mMaxHeaderHeight starts onRefresh; anything shorter goes to
 * onCancel, which shrinks it back. isRefreshing blocks the gesture until onRefreshFinish clears
 * it, and canRefresh turns off both the gesture and autoRefresh.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

import cn.com.jalvimex.biz.core.callbacks.OnRefreshListener;
import cn.com.jalvimex.biz.core.callbacks.OnRefreshOffsetChangeListener;

import com.selrovel.core.utils.UIUtils;

/**
 * 下拉刷新组件
 */
public class CustomSwipeRefreshLayout extends FrameLayout {
    /**
     * In dp; the header is laid out at this height when idle.
     */
    private static final int MIN_HEAD_HEIGHT = 40;
    /**
     * Y position at touch down; each drag distance is measured from here.
     */
    private float mTouchY;
    private float mCurrentY;
    private RefreshHeader mRefreshHeader;
    /**
     * Defaults to the status bar height plus 32dp; a height of twice this value means full
     * progress and a refresh.
     */
    private float mMaxHeaderHeight;
    private OnRefreshOffsetChangeListener mOnRefreshOffsetChangeListener;

    private OnRefreshListener mRefreshListener;
    private View mChildView;
    private DecelerateInterpolator decelerateInterpolator;
    private boolean isRefreshing;
    private boolean canRefresh = true;


    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A factor of 10 makes the curve rise steeply, so the header grows fast early in a pull
        // and then flattens.
        decelerateInterpolator = new DecelerateInterpolator(10);
        mMaxHeaderHeight = UIUtils.getStatusBarHeight() + UIUtils.dp2px(32);
    }

    /**
     * Animates a visible header taller than the minimum back down over height × 200 / max ms (max
     * 100 px, height 150 px gives 300 ms), fading alpha with progress; otherwise it snaps to the
     * minimum and hides.
     */
    private void onCancel() {
        int height = mRefreshHeader.getLayoutParams().height;
        int minHeight = UIUtils.dp2px(MIN_HEAD_HEIGHT);
        if (height > minHeight && mRefreshHeader.getAlpha() != 0) {
            long duration = (long) (height * 200 / mMaxHeaderHeight);
            ValueAnimator animator = ValueAnimator.ofInt(height, minHeight);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                mRefreshHeader.getLayoutParams().height = value;
                mRefreshHeader.requestLayout();

                float progress = value / (mMaxHeaderHeight * 2);
                progress = value > minHeight ? progress : 0;

                if (mOnRefreshOffsetChangeListener != null) {
                    mOnRefreshOffsetChangeListener.onOffsetChange(progress);
                }
                mRefreshHeader.setAlpha(progress);
            });
            animator.start();

        } else {
            if (height > minHeight) {
                mRefreshHeader.getLayoutParams().height = minHeight;
                mRefreshHeader.requestLayout();
            }
            if (mOnRefreshOffsetChangeListener != null) {
                mOnRefreshOffsetChangeListener.onOffsetChange(0);
            }
            mRefreshHeader.setAlpha(0);
        }


    }

    /**
     * After 50 ms, and only when no refresh is running, opens the header to full height, reports
     * progress 1, shows the animation without text and calls the listener at once.
     */
    public void autoRefresh() {
        if (!canRefresh) return;
        //延迟后展开头部并触发刷新
        postDelayed(() -> {
            if (!isRefreshing) {
                isRefreshing = true;
                // The cast applies before the doubling, so the height is twice the truncated
                // maximum.
                mRefreshHeader.getLayoutParams().height = (int) mMaxHeaderHeight * 2;
                if (mOnRefreshOffsetChangeListener != null) {
                    mOnRefreshOffsetChangeListener.onOffsetChange(1);
                }
                mRefreshHeader.requestLayout();
                mRefreshHeader.showRefreshLottie(true);
                mRefreshHeader.showRefreshText(false);
                mRefreshHeader.setAlpha(1);
                mRefreshHeader.startLottieAnim();
                if (mRefreshListener != null)
                    mRefreshListener.onRefresh();
            }
        }, 50);
    }

    /**
     * Direction -1 checks upward scrolling; with no child the content counts as already at the
     * top.
     */
    public boolean canChildScrollUp() {
        if (mChildView == null) {
            return false;
        }
        if (mChildView instanceof ListView) {
            return ListViewCompat.canScrollList(((ListView) mChildView), -1);
        }
        return ViewCompat.canScrollVertically(mChildView, -1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // The child is captured before the header is added, so index 0 stays the content; the
        // guard keeps a reattach from adding a second header.
        mChildView = getChildAt(0);
        if (mChildView == null || mRefreshHeader != null) {
            return;
        }
        mRefreshHeader = new RefreshHeader(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.height = UIUtils.dp2px(MIN_HEAD_HEIGHT);
        addView(mRefreshHeader, layoutParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canRefresh) {
            return super.onInterceptTouchEvent(ev);
        }

        // While refreshing, every event is taken here, so the child gets no touches.
        if (isRefreshing) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentY = mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dlt = ev.getY() - mTouchY;
                if (dlt > 0 && !canChildScrollUp()) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts the header animations at once but calls the listener only after 250 ms.
     */
    public void onRefresh() {
        isRefreshing = true;
        mRefreshHeader.startTextAnim();
        mRefreshHeader.startLottieAnim();
        postDelayed(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        }, 250);
    }

    /**
     * Posted so it runs on the UI thread; the flag is cleared last, after the header is back at
     * its minimum height.
     */
    public void onRefreshFinish() {
        post(() -> {
            mRefreshHeader.onFinish();
            mRefreshHeader.getLayoutParams().height = UIUtils.dp2px(MIN_HEAD_HEIGHT);
            mRefreshHeader.requestLayout();
            if (mOnRefreshOffsetChangeListener != null) {
                mOnRefreshOffsetChangeListener.onOffsetChange(0);
            }
            isRefreshing = false;
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isRefreshing && canRefresh) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dlt = (mCurrentY = event.getY()) - mTouchY;

                    // The drag is clamped to 0..4×max, then curved. With max 100 px, a 400 px drag
                    // gives fraction 1, newMin 200 and progress 1; newMin is at most half the
                    // clamped drag, so reaching the threshold takes a drag of about 4×max.
                    float min = Math.min(mMaxHeaderHeight * 4, dlt);
                    min = Math.max(0, min);

                    if (mChildView != null) {
                        float interpolation = decelerateInterpolator.getInterpolation(min / (mMaxHeaderHeight * 4));
                        float newMin = interpolation * min / 2;
                        float progress = newMin / (mMaxHeaderHeight * 2);
                        // Below the minimum height the layout height is left unchanged and the
                        // reported progress is 0.
                        if (newMin >= UIUtils.dp2px(MIN_HEAD_HEIGHT)) {
                            Log.e("SwipeRefresh", "offsetY = " + newMin);
                            mRefreshHeader.getLayoutParams().height = (int) newMin;
                            mRefreshHeader.requestLayout();
                        }
                        progress = newMin < UIUtils.dp2px(MIN_HEAD_HEIGHT) ? 0 : progress;
                        if (mOnRefreshOffsetChangeListener != null)
                            mOnRefreshOffsetChangeListener.onOffsetChange(progress);
                        mRefreshHeader.showRefreshText(true);
                        mRefreshHeader.showRefreshLottie(true);
                        mRefreshHeader.onPull(progress);
                    }

                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mChildView != null) {
                        // Compares the last height set during the drag with twice the maximum to
                        // choose between refreshing and collapsing.
                        if (mRefreshHeader.getLayoutParams().height >= (mMaxHeaderHeight * 2)) {
                            onRefresh();
                        } else {
                            onCancel();
                        }
                    }
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * Has no effect before attach, because the header is created in onAttachedToWindow.
     */
    public void setMarginEnd(int marginEnd) {
        if (mRefreshHeader != null) {
            mRefreshHeader.setMarginEnd(marginEnd);
        }
    }

    /**
     * Changes the thresholds for later gestures only; the current header height is not touched.
     */
    public void setMaxHeaderHeight(float maxHeaderHeight) {
        this.mMaxHeaderHeight = maxHeaderHeight;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public void setOnRefreshOffsetChangeListener(OnRefreshOffsetChangeListener onRefreshOffsetChangeListener) {
        this.mOnRefreshOffsetChangeListener = onRefreshOffsetChangeListener;
    }

}
