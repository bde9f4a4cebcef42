/*
 * Alternates text between two stacked MarqueeOnceTextViews so that a new line replaces the old
 * one. showText writes the string into the view not currently shown and swaps the currentText and
 * nextText roles. It then either cross-fades over 800ms or jumps straight to full opacity. Both
 * paths end by arming a 3-second timer that starts the shown view's marquee scroll and resets the
 * hidden view. stopSwitch cancels the fade and the timer and resets both views. currentText and
 * nextText stay null until the first showText.
 */
package zjol.com.cn.list.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.ui.widget.MarqueeOnceTextView;
import cn.com.jalvimex.biz.core.ui.widget.zanview.SimpleAnimatorListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.R;

public class MarqueeTextSwitcher extends FrameLayout {

    /**
     * These roles swap on every showText; once set, they point at firstText and secondText in one
     * order or the other.
     */
    private MarqueeOnceTextView currentText;
    private MarqueeOnceTextView nextText;
    MarqueeOnceTextView secondText;
    //动画
    private ValueAnimator switchAnimator;
    private Disposable timerDisposable;
    MarqueeOnceTextView firstText;

    public MarqueeTextSwitcher(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Creates a new animator on each call and fades currentText in and nextText out as the value
     * goes from 0 to 1 over 800ms. Its end listener arms the marquee timer.
     */
    private void startSwitchAnimation() {
        switchAnimator = ValueAnimator.ofFloat(0, 1);
        switchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                currentText.setAlpha(value);
                nextText.setAlpha(1 - value);
            }
        });
        switchAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startMarqueeTimer();
            }
        });
        switchAnimator.setDuration(800);
        switchAnimator.start();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_list_layout_marquee_text_switch, this, true);
        firstText = view.findViewById(R.id.marquee0);
        secondText = view.findViewById(R.id.marquee1);
    }

    /**
     * Any earlier timer is disposed first, so only one is pending at a time. After 3000ms, on the
     * main thread, the shown view starts scrolling and the hidden one is reset; errors are
     * ignored.
     */
    private void startMarqueeTimer() {
        cancelMarqueeTimer();
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    currentText.startMarquee();
                    nextText.reset();
                }, throwable -> {
                });
    }

    private void cancelMarqueeTimer() {
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    /**
     * The duration is always computed by firstText, whichever view will show the string.
     */
    public int getScrollDuration(String text) {
        return firstText.calculateScrollDuration(text);
    }

    public void stopSwitch() {
        // Cancelling an Animator also fires onAnimationEnd, which arms the timer again; that is
        // why the timer is cancelled after the animator, not before.
        if (switchAnimator != null && switchAnimator.isStarted()) {
            switchAnimator.cancel();
        }
        cancelMarqueeTimer();
        firstText.reset();
        secondText.reset();
    }

    /**
     * Shows the text in the view that is not currently shown.
     *
     * @param str text to show
     */
    public void showText(String str, boolean hasShowedBefore) {
        // Before the first call, currentText is null, so the else branch runs and the first string
        // goes into secondText.
        if (currentText == secondText) {
            firstText.reset();
            firstText.setText(str);
            currentText = firstText;
            nextText = secondText;
        } else {
            secondText.reset();
            secondText.setText(str);
            currentText = secondText;
            nextText = firstText;
        }
        //判断是否需要动画
        if (hasShowedBefore) {
            // When hasShowedBefore is true, the swap is instant (alphas jump to 1 and 0) and the
            // timer starts at once; otherwise the fade runs first and arms the timer when it ends.
            currentText.setAlpha(1);
            nextText.setAlpha(0);
            startMarqueeTimer();
        } else {
            startSwitchAnimation();
        }
    }

    /**
     * Sets the colour on both views so it holds whichever one is shown next.
     */
    public void setTextColor(int color) {
        if (firstText != null) {
            firstText.setNowTextColor(color);
        }
        if (secondText != null) {
            secondText.setNowTextColor(color);
        }
    }
}
