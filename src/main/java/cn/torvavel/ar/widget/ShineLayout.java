/*
 * Extends the hexagon scan view with short-lived star images. Each star is an ImageView placed at
 * a random point inside the inner hexagon, scaled in and out, and then removed. scheduleShines
 * adds a burst of stars on a timer, triggerShine asks for a standard burst, and
 * scheduleRandomShine triggers bursts at random every few seconds. startWithLifecycle starts the
 * random timer when the view is visible and, for a DailyActivity host, disposes both subscriptions
 * when that activity is destroyed. Star placement reads starPoints and centerX, so it needs a
 * completed measure pass.
 */
package cn.torvavel.ar.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.torvavel.ar.R;
import com.selrovel.core.utils.ContextUtils;
import cn.torvavel.ar.utils.Solution;

import com.selrovel.core.base.LifecycleActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ShineLayout extends ARScanStarsView {

    private Disposable disposable;

    private Disposable randomDisposable;

    public ShineLayout(Context context) {
        this(context, null);
    }

    public ShineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取一个当前空间的坐标
     *
     * @return 返回一个随机不重复的 坐标点 LayoutParams
     */
    private LayoutParams getRandomPosition() {
        //模仿个扫描星的大小
        LayoutParams lp = new LayoutParams(50, 50);
        // Candidates cover 0 to 2 * centerX in both axes and are kept only if they lie inside the
        // inner hexagon and at least 50 px from existing stars. The margins set the top-left
        // corner of the 50 x 50 image.
        Point point = Solution.randomPosition(centerX, starPoints, this);
        lp.leftMargin = point.x;
        lp.topMargin = point.y;
        return lp;
    }

    /**
     * Uses its own disposable field, so starting a burst leaves this subscription
     * running.
     */
    private void scheduleRandomShine() {
        Random random = new Random();
        // The first tick comes after 3 s, and on each tick a burst starts with probability one
        // half, on the main thread.
        randomDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (random.nextBoolean()) triggerShine();
                    }
                });
    }

    /***
     * 创建闪烁动画，结束后移除该 View。
     * @param view 闪烁的星星
     */
    private void playScaleAnimation(final ImageView view) {
        // Both axes scale linearly from 0.5 to 1 to 0.6 over the 1800 ms set on the AnimatorSet.
        final ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{.5f, 1f, 0.6f});
        final ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{.5f, 1f, 0.6f});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1800);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(objectAnimatorX, objectAnimatorY);
        set.setTarget(view);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each star removes itself when its animation ends, so star views do not pile up
                // in the layout.
                removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set.start();
    }

    /**
     * 触发外部调用
     */
    public void triggerShine() {
        // Five stars 200 ms apart: they appear at 200, 400, 600, 800 and 1000 ms after the call.
        scheduleShines(5, 200);
    }

    /**
     * 定时发出一个随机的星闪烁
     *
     * @param count         闪烁的个数
     * @param singleTimeGap 单个之间的间隔
     */
    public void scheduleShines(final int count, final int singleTimeGap) {
        // Disposes any earlier burst, so only one burst runs at a time.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // interval emits its first value after one gap, take(count) stops after count stars, and
        // observeOn moves addStarView to the main thread, where views must be added.
        disposable = Observable.interval(singleTimeGap, TimeUnit.MILLISECONDS)
                .take(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        addStarView();
                    }
                });
    }

    /**
     * 创建View
     */
    public void addStarView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.module_ar_ic_distinguish));
        // The position is chosen before addView, so isNearStar does not check the new star against
        // itself.
        imageView.setLayoutParams(getRandomPosition());
        addView(imageView);
        playScaleAnimation(imageView);
    }

    /**
     * 可见时开始随机闪烁，并在 Activity 销毁时停止
     */
    public void startWithLifecycle() {
        // Nothing starts unless the view is visible at call time.
        if (this.getVisibility() == VISIBLE) {
            scheduleRandomShine();
            // Only a DailyActivity host gets the destroy hook; other hosts get no disposal from
            // this method.
            if (ContextUtils.getActivity(getContext()) instanceof DailyActivity) {
                DailyActivity dailyActivity = (DailyActivity)ContextUtils.getActivity(getContext());
                dailyActivity.registerActivityCallbacks(new LifecycleActivity.AbsActivityCallbacks() {
                    @Override
                    public void onActivityDestroyed(LifecycleActivity activity) {
                        super.onActivityDestroyed(activity);
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                        if (randomDisposable != null) {
                            randomDisposable.dispose();
                            randomDisposable = null;
                        }
                        // The callback unregisters itself after disposing, so it runs once.
                        dailyActivity.unregisterActivityCallbacks(this);
                    }
                });
            }
        }
    }

}
