/*
 * Scrolls its content sideways without stopping by posting a runnable that moves it mPixelPerFrame
 * pixels and reposts itself about every 16 ms. A touch down or move pauses the loop, and a release
 * or cancel resumes it. Attach, detach and the enable flag also restart or stop it.
 * startAutoCarousel removes any pending runnable first, so only one loop is ever queued.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class AutoScrollRecyclerView extends InterceptRecyclerView {
    /**
     * 每帧滚动间隔（毫秒）
     */
    private static final long TIME_AUTO_POLL = 16;
    /**
     * 每秒滚动的像素数
     */
    private int PIXEL_PER_SECOND = 180;
    /**
     * Default step in pixels, used until calculateSpeed sets it from the display's refresh rate.
     */
    private int mPixelPerFrame = 2;
    private boolean isAttachedToWindow;
    private boolean isAutoScrollEnable = true;

    /**
     * Reschedules itself after each step, so the loop ends only when removeCallbacks removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            scrollBy(mPixelPerFrame, 0);
            postOnAnimationDelayed(mRunnable, TIME_AUTO_POLL);
        }
    };

    public AutoScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        calculateSpeed(context);
    }

    /**
     * Casts the context to Activity, so the view must be built with one. At 60 Hz: 180 / 61 ≈
     * 2.95, plus 0.5 gives 3.45, which rounds to 3 px per frame.
     */
    private void calculateSpeed(Context context) {
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        float refreshRate = defaultDisplay.getRefreshRate();
        // Adding one makes the divisor at least 1 when the reported rate is 0, so the check below
        // passes for any non-negative rate.
        refreshRate += 1;
        if (refreshRate > 0) {
            mPixelPerFrame = Math.round((PIXEL_PER_SECOND / refreshRate + 0.5f));
        }
    }

    /**
     * The loop runs only when scrolling is enabled and the view is attached; otherwise this call
     * just cancels it.
     */
    private void startAutoCarousel() {
        removeCallbacks(mRunnable);
        if (isAutoScrollEnable && isAttachedToWindow) {
            postOnAnimation(mRunnable);
        }
    }

    /**
     * Only pauses or resumes the loop; the event is still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(mRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoCarousel();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        startAutoCarousel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared first, so the call below only removes the pending runnable.
        isAttachedToWindow = false;
        startAutoCarousel();
    }

    public void setAutoCarouselEnable(boolean autoCarouselEnable) {
        isAutoScrollEnable = autoCarouselEnable;
        startAutoCarousel();
    }

}
