/*
 * Wraps a BannerViewPager in a frame and relays its page events to the registered listeners, with
 * pager positions reduced to real page indexes by toReal. Auto play is a chain of linear
 * ValueAnimators: each lasts autoMs, reports its 0-to-1 progress for the page it started on to the
 * indicator listener, and at its end moves the pager one item on. The next round starts when the
 * pager settles idle while playing, or directly when no scroll follows. Dragging, a new adapter,
 * turning auto off and detaching cancel the pending round.
 */
package com.obribex.view.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.obribex.view.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a pager over a BannerPagerAdapter that reports real page indexes and, with auto play on,
 * moves to the next page every autoMs milliseconds. Auto play pauses while the user drags and while
 * the view is detached.
 */
public class BannerView extends FrameLayout {

    private static final int DEFAULT_AUTO_MS = 3000;

    private final BannerViewPager viewPager;
    private BannerPagerAdapter adapter;
    /**
     * Kept here rather than on the pager so that every position reaching these listeners is a real
     * index.
     */
    private final List<BannerViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private OnAdapterChangeListener adapterChangeListener;
    private OnIndicatorAnimatorUpdateListener indicatorAnimatorUpdateListener;

    private boolean auto;
    private int autoMs = DEFAULT_AUTO_MS;
    private boolean playing;
    private ValueAnimator autoAnimator;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Iterates a copy so a listener can remove itself, or add another, during the
                // callback without a ConcurrentModificationException.
                for (BannerViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (BannerViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageSelected(toReal(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                // A drag stops the pending round so the pager does not jump while the finger
                // moves. playing stays set, so the idle state after release starts a fresh round.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    cancelAnimator();
                    if (dragListener != null) {
                        dragListener.onDrag();
                    }
                } else if (state == ViewPager.SCROLL_STATE_IDLE && playing) {
                    scheduleNext();
                }
                for (BannerViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int toReal(int position) {
        int count = adapter == null ? 0 : adapter.getRealCount();
        // With 4 real pages, pager item 7 is real page 3; with no adapter or no real pages the
        // result is 0.
        return count > 0 ? position % count : 0;
    }

    public BannerViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(BannerPagerAdapter adapter) {
        // Stops the old round first so its end does not advance the new adapter.
        stopAutoPlay();
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null && adapter.getCount() == Integer.MAX_VALUE) {
            // Start in the middle of the looped range, on real page 0, so both directions scroll.
            int middle = Integer.MAX_VALUE / 2;
            // Integer.MAX_VALUE / 2 is 1073741823. With 4 real pages the remainder 3 is taken off,
            // giving item 1073741820, which toReal maps to page 0.
            viewPager.setCurrentItem(middle - middle % adapter.getRealCount(), false);
        }
        if (adapterChangeListener != null) {
            adapterChangeListener.onAdapterChanged();
        }
        if (auto) {
            startAutoPlay();
        }
    }

    /** Sets the adapter and shows the given real page. */
    public void setAdapter(BannerPagerAdapter adapter, int position) {
        setAdapter(adapter);
        // Offsets from the current item, which for a looped adapter is real page 0. Page 0, or an
        // index outside the real range, leaves the page as it is.
        if (adapter != null && position > 0 && position < adapter.getRealCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + position, false);
        }
    }

    /** Told when the user starts dragging the pages. */
    public interface DragListener {
        void onDrag();
    }

    private DragListener dragListener;

    public void setOnDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public BannerPagerAdapter getAdapter() {
        return adapter;
    }

    /** Real index of the page shown. */
    public int getCurrentItem() {
        return toReal(viewPager.getCurrentItem());
    }

    public void addOnPageChangeListener(BannerViewPager.OnPageChangeListener listener) {
        if (listener != null && !pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    public void removeOnPageChangeListener(BannerViewPager.OnPageChangeListener listener) {
        pageChangeListeners.remove(listener);
    }

    public void setAdapterChangeListener(OnAdapterChangeListener listener) {
        this.adapterChangeListener = listener;
    }

    public void setOnIndicatorAnimatorUpdateListener(OnIndicatorAnimatorUpdateListener listener) {
        this.indicatorAnimatorUpdateListener = listener;
    }

    /** Turns auto play on or off; on starts it at once. */
    public void setAuto(boolean auto) {
        this.auto = auto;
        if (auto) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public boolean isAutoPlay() {
        return auto;
    }

    public void setAutoMs(int autoMs) {
        // Zero or a negative value falls back to 3000; the new length applies from the next round,
        // not the one already running.
        this.autoMs = autoMs > 0 ? autoMs : DEFAULT_AUTO_MS;
    }

    public void startAutoPlay() {
        // With auto off, no adapter or fewer than two real pages, there is nothing to rotate.
        if (!auto || adapter == null || adapter.getRealCount() < 2) {
            return;
        }
        playing = true;
        scheduleNext();
    }

    public void stopAutoPlay() {
        playing = false;
        cancelAnimator();
    }

    public void startAutoScroll() {
        startAutoPlay();
    }

    public void stopAutoScroll() {
        stopAutoPlay();
    }

    private void cancelAnimator() {
        if (autoAnimator != null) {
            // Removes the listeners first because cancel also ends the animator, and the end
            // listener would otherwise advance the page.
            autoAnimator.removeAllListeners();
            autoAnimator.cancel();
            autoAnimator = null;
        }
    }

    private void scheduleNext() {
        cancelAnimator();
        // Captures the real page at schedule time, so the indicator progress keeps referring to it
        // even after the pager moves.
        final int position = getCurrentItem();
        autoAnimator = ValueAnimator.ofFloat(0f, 1f);
        autoAnimator.setDuration(autoMs);
        autoAnimator.setInterpolator(new LinearInterpolator());
        autoAnimator.addUpdateListener(animation -> {
            if (indicatorAnimatorUpdateListener != null) {
                indicatorAnimatorUpdateListener.onIndicatorAnimatorUpdate(position, (Float) animation.getAnimatedValue());
            }
        });
        autoAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first so the check below and the idle handler can tell that no round is
                // pending.
                autoAnimator = null;
                if (playing && adapter != null && adapter.getRealCount() > 1) {
                    int next = viewPager.getCurrentItem() + 1;
                    // Wraps a finite adapter: with 3 items, the next item after item 2 is 3, which
                    // goes back to 0.
                    if (next >= adapter.getCount()) {
                        next = 0;
                    }
                    viewPager.setCurrentItem(next, true);
                    // setCurrentItem settles through SCROLL_STATE_IDLE, which schedules the next
                    // round; when no scroll happens, schedule it here.
                    if (autoAnimator == null && playing && scrollState == ViewPager.SCROLL_STATE_IDLE) {
                        scheduleNext();
                    }
                }
            }
        });
        autoAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a chain that onDetachedFromWindow stopped.
        if (auto) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching so no animator keeps moving a pager that is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
