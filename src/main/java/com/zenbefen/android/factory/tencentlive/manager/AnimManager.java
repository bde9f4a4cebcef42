/*
 * Builds the view animations used by the live room, either from fixed values or from XML animation
 * resources, and returns them unstarted so the caller decides which view runs them. One shared
 * instance is created on first access. Most methods only configure and return an Animation. The
 * exception is the talking indicator, which starts the animation itself and keeps it cycling
 * through chained end listeners.
 */
package com.zenbefen.android.factory.tencentlive.manager;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.zenbefen.android.factory.modspotstyle6.R;

public class AnimManager {
    /**
     * Created lazily on the first get() call and reused afterwards.
     */
    static AnimManager mAnimManager;

    public static AnimManager get(){
        if (mAnimManager ==null){
            mAnimManager =new AnimManager();
        }
        return mAnimManager;
    }

    /** 渐隐动画 */
    public Animation getHideAlphaAnimation(long duration) {
        // Fully opaque to fully transparent over the given number of milliseconds.
        Animation mAnimation = new AlphaAnimation(1f, 0f);
        mAnimation.setDuration(duration);
        return mAnimation;
    }

    /** 渐现动画 */
    public Animation getShowAlphaAnimation(long duration) {
        // Fully transparent to fully opaque over the given number of milliseconds.
        Animation mAnimation = new AlphaAnimation(0f, 1f);
        mAnimation.setDuration(duration);
        return mAnimation;
    }

    public Animation getShakeTranslate(float xDelta, float yDelta, float cycle,
                                       long duration) {
        Animation mAnimation = new TranslateAnimation(0, xDelta, 0, yDelta);
        // CycleInterpolator maps time onto a sine wave, so the view swings between +delta and
        // -delta and ends back where it started. For example, cycle 3 gives three full
        // back-and-forth swings within the duration.
        mAnimation.setInterpolator(new CycleInterpolator(cycle));
        mAnimation.setDuration(duration);
        return mAnimation;
    }

    public Animation getSenderHideAnimation(float toX, float toY) {
        // The view scales from zero size up to toX/toY over a fixed 500 ms. The pivot is the
        // view's top-left corner, because no pivot is given.
        Animation mAnimation = new ScaleAnimation(0f, toX, 0f, toY);
        mAnimation.setDuration(500L);
        return mAnimation;
    }

    public Animation getRelativeSelfTranslateAnimation(float xFormDelta,
                                                       float yFormDelta, float xToDelta, float yToDelta, long duration) {
        // Every value is a fraction of the view's own size, so 0 to 1 on x moves the view right by
        // one full width. The constructor order is fromX, toX, fromY, toY, which is why the
        // parameters are passed in a different order than they are declared.
        Animation mAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, xFormDelta,
                Animation.RELATIVE_TO_SELF, xToDelta,
                Animation.RELATIVE_TO_SELF, yFormDelta,
                Animation.RELATIVE_TO_SELF, yToDelta);
        mAnimation.setDuration(duration);
        return mAnimation;
    }

    public Animation getBreathAnimation(Context context, Animation.AnimationListener listener) {
        // Passing true makes all children share the set's interpolator.
        AnimationSet mAnimationSet = new AnimationSet(true);
        Animation mAnimationFirst = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_breath_first);
        Animation mAnimationSecond = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_breath_second);
        mAnimationSet.addAnimation(mAnimationFirst);
        mAnimationSet.addAnimation(mAnimationSecond);
        // The second phase waits until the first has finished, so the two run one after the other
        // rather than together.
        mAnimationSecond.setStartOffset(mAnimationFirst.getDuration());
        mAnimationSet.setAnimationListener(listener);
        return mAnimationSet;
    }

    public Animation getBubbleBreathAnimation(Context context, Animation.AnimationListener listener) {
        AnimationSet mAnimationSet = new AnimationSet(true);

        Animation mAnimationFirst = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_bubble_breath_first);
        Animation mAnimationSecond = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_bubble_breath_second);
        Animation mAnimationThird = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_bubble_breath_third);
        Animation mAnimationFourth = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_bubble_breath_fourth);
        Animation mAnimationFifth = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_bubble_breath_fifth);
        Animation mAnimationSixth = AnimationUtils.loadAnimation(context, R.anim.xx_core_anim_bubble_breath_sixth);
        mAnimationSet.addAnimation(mAnimationFirst);
        mAnimationSet.addAnimation(mAnimationSecond);
        mAnimationSet.addAnimation(mAnimationThird);
        mAnimationSet.addAnimation(mAnimationFourth);
        mAnimationSet.addAnimation(mAnimationFifth);
        mAnimationSet.addAnimation(mAnimationSixth);
        // Each offset is the running total of the durations before it. For example, with durations
        // 200, 300 and 400 the second phase starts at 200 and the third at 500. The sixth duration
        // is not needed because nothing follows it.
        long durationFirst = mAnimationFirst.getDuration();
        long durationSecond = mAnimationSecond.getDuration() + durationFirst;
        long durationThird = mAnimationThird.getDuration() + durationSecond;
        long durationFourth = mAnimationFourth.getDuration() + durationThird;
        long durationFifth = mAnimationFifth.getDuration() + durationFourth;
        mAnimationSecond.setStartOffset(durationFirst);
        mAnimationThird.setStartOffset(durationSecond);
        mAnimationFourth.setStartOffset(durationThird);
        mAnimationFifth.setStartOffset(durationFourth);
        mAnimationSixth.setStartOffset(durationFifth);
        mAnimationSet.setAnimationListener(listener);
        return mAnimationSet;
    }

    /**
     * Loops the view through three phases: fade out for 120 ms, fade in for 120 ms, then hold
     * fully visible for 500 ms, about 740 ms per cycle. Each phase's end listener starts the next
     * phase, and the loop stops as soon as the view is not VISIBLE when a phase ends.
     */
    public void startRoomTalkingAnim(final View v) {
        final Animation mAnimationFirst = new AlphaAnimation(1f, 0f);
        mAnimationFirst.setDuration(120L);
        mAnimationFirst.setFillAfter(true);
        final Animation mAnimationSecond = new AlphaAnimation(0f, 1f);
        mAnimationSecond.setDuration(120L);
        mAnimationFirst.setFillAfter(true);
        // An alpha change from 1 to 1 leaves the view unchanged and serves only as a timed pause.
        final Animation mAnimationFifth = new AlphaAnimation(1f, 1f);
        mAnimationFifth.setDuration(500L);
        mAnimationFirst.setFillAfter(true);
        v.startAnimation(mAnimationFirst);
        mAnimationFirst.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (v.getVisibility() == View.VISIBLE) {
                    v.startAnimation(mAnimationSecond);
                }
            }
        });

        mAnimationSecond.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (v.getVisibility() == View.VISIBLE) {
                    v.startAnimation(mAnimationFifth);
                }
            }
        });
        mAnimationFifth.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (v.getVisibility() == View.VISIBLE) {
                    v.startAnimation(mAnimationFirst);
                }
            }
        });
    }
}
