/*
 * Slides a floating panel sideways by animating its own translationX: collapse() moves it out to a
 * fixed offset of 70dp, and expand() slides it back to 0 after a delay. Both calls do nothing
 * unless the view is VISIBLE, and both go through one shared animator, so a new slide cancels the
 * one still running. A listener registered through setFloatFrameAnimListener is told when a slide
 * starts and, when it stops, whether the panel ended collapsed; FloatItem uses these callbacks to
 * pause and resume its banner.
 */
package zjol.com.cn.news.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.news.common.callback.FloatView;

public class FloatFrameLayout extends FrameLayout implements FloatView {

    /**
     * 滑动时长
     */
    final static int SLIDE_DURATION = 200;
    /**
     * 滑动展开延时启动.
     */
    final static int SHOW_DELAY = 500;

    /**
     * 滑动属性
     */
    ObjectAnimator slideAnimator;
    private FloatFrameAnimListener animListener;

    /**
     * One listener instance is reused for every animator, so start and stop reports come from the
     * same place for collapse and expand.
     */
    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationCancel(Animator animator) {
            if (animListener != null) {
                animListener.onSlideStateChanged(false);
            }
            super.onAnimationCancel(animator);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (animListener != null) {
                // Collapsed means the slide stopped exactly at the 70dp end position; a slide that
                // ends anywhere else, including back at 0, is reported as expanded.
                animListener.onSlideStateChanged(getTranslationX() == getTranslationEndX());
            }
            // Clearing the field marks that no slide is running, so the next call has nothing to
            // cancel.
            slideAnimator = null;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            if (animListener != null) {
                animListener.onSlideStart();
            }
            super.onAnimationStart(animator);
        }
    };

    public FloatFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FloatFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Cancels any running slide first, so two slides never fight over translationX.
     */
    private void animateTranslation(View target, int delay, float fromX, float toX) {
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        // When the panel is already where it should be, no animator is created and the listener
        // gets no callbacks, so the banner's autoplay state stays as it was.
        if (fromX == toX) {
            return;
        }
        slideAnimator = ObjectAnimator.ofFloat(target, TRANSLATION_X.getName(), fromX, toX);
        slideAnimator.addListener(animatorListener);
        if (delay > 0) {
            slideAnimator.setStartDelay(delay);
        }
        slideAnimator.setDuration(SLIDE_DURATION);
        slideAnimator.start();
    }

    private int getTranslationEndX() {
        return UIUtils.dp2px(70);
    }

    @Override
    public void collapse() {
        if (getVisibility() == View.VISIBLE) {
            // From a resting position of 0 this slides 0 to dp2px(70) over 200 ms, starting at
            // once.
            animateTranslation(this, 0, getTranslationX(), getTranslationEndX());
        }
    }

    @Override
    public void expand() {
        if (getVisibility() == View.VISIBLE) {
            // Waits 500 ms, then slides from the current offset back to 0 over 200 ms.
            animateTranslation(this, SHOW_DELAY, getTranslationX(), 0);
        }
    }

    public void setFloatFrameAnimListener(FloatFrameAnimListener floatFrameAnimListener) {
        animListener = floatFrameAnimListener;
    }

    public interface FloatFrameAnimListener {
        /**
         * 切换滑动状态
         *
         * @param collapse 是否收起状态，true 收起状态、false 展开状态
         */
        void onSlideStateChanged(boolean collapse);

        /**
         * 开始滑动
         */
        void onSlideStart();
    }
}
