/*
 * Floating-heart effect for a live room. Each start adds a heart inside a wrapper frame at a
 * random x near the bottom edge. The heart then runs a fade, grow and swing set together with a
 * bezier path from BezierEvaluator, and its frame is removed when the animation ends. start
 * reposts itself through a main-thread Handler every 200 ms until release, which stops the loop
 * and removes all added hearts.
 */
package com.zenbefen.android.factory.tencentlive.widget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.widget.bezier.BezierEvaluator;

import java.util.Random;

public class AnimHeartLayout extends RelativeLayout {
	/**
	 * Timings in ms: scale, rotation and path last 650, each fade lasts 50, and the fade-out
	 * starts 450 ms in.
	 */
	private static long ANIM_DURATION = 650;
	private static long ANIM_ALPHA_DURATION = 50;
	private static long ANIM_OUT_DELAY = 450;
	/**
	 * Gap between hearts while the start loop runs.
	 */
	private static long TIME_SPACE = 200;
	private static float ROTATION_FROM = -45;
	private static float ROTATION_TO = 45;
	private static float SCALE_FROM = 0.2f;
	private static float SCALE_TO = 1.0f;
	private static float ALPHA_IN_FROM = 0.2f;
	private static float ALPHA_IN_TO = 1.0f;
	private static float ALPHA_OUT_FROM = 1.0f;
	private static float ALPHA_OUT_TO = 0.2f;
	/**
	 * Vertical rise, in pixels, used to place the bezier points above the start point.
	 */
	private static float TRANSLATE_HEIGHT = 100f;

	private Random random = new Random();
	private Interpolator accInterpolator = new AccelerateInterpolator();
	/**
	 * A main-looper handler, so the repeated adds run on the UI thread that owns these views.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public AnimHeartLayout(Context context) {
		super(context);
		init();
	}

	public AnimHeartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AnimHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Keeps a hidden heart at child index 0. release removes only children from index 1 on, so
	 * this one stays.
	 */
	private void init() {
		ImageView iv_heart = new ImageView(getContext());
		iv_heart.setScaleType(ImageView.ScaleType.MATRIX);
		iv_heart.setImageResource(R.drawable.spot_tx_core_icon_heart);
		iv_heart.setVisibility(View.INVISIBLE);
		addView(iv_heart);
	}

	/**
	 * start animation
	 */
	public void start() {
		// Each call adds a heart and queues animTask, which calls start again, so a single call
		// begins an endless loop. Calling it twice runs two loops at once.
		addHeart();
		mHandler.postDelayed(animTask, TIME_SPACE);
	}

	public void release() {
		// removeCallbacks drops every pending post of animTask, so all loops stop together.
		mHandler.removeCallbacks(animTask);
		if (getChildCount() > 1) {
			removeViews(1, getChildCount() - 1);
		}
	}

	private void addHeart() {
		FrameLayout frameLayout = new FrameLayout(getContext());
		frameLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Lets the heart draw outside its frame while it scales and rotates.
		frameLayout.setClipChildren(false);
		ImageView iv_heart = new ImageView(getContext());
		iv_heart.setScaleType(ImageView.ScaleType.MATRIX);
		Drawable drawable = getResources().getDrawable(R.drawable.spot_tx_core_icon_heart);
		iv_heart.setImageDrawable(drawable);

		addView(frameLayout);
		frameLayout.addView(iv_heart);

		// Horizontal room for a heart, using the drawable's intrinsic height as its size. The
		// value is clamped to 1 so nextInt never gets a zero or negative bound before layout,
		// which would throw. Example: width 300 and size 60 give x in 0 to 239.
		int maxWidth = getWidth() - drawable.getIntrinsicHeight();
		if (maxWidth <= 0) {
			maxWidth = 1;
		}
		int randomX = random.nextInt(maxWidth);
		frameLayout.setX(randomX);
		frameLayout.setRotation(ROTATION_FROM);
		// Puts the heart's top half a heart above the bottom edge; height 800 and size 60 give y =
		// 770, so the lower half starts out of view.
		frameLayout.setY(getHeight() - drawable.getIntrinsicHeight() / 2);
		// Must come after setX and setY, because the bezier points are read from the frame's
		// current position when the animator is built.
		Animator animator = getAnimator(frameLayout);
		// Removes the frame when the animation is done, so finished hearts do not pile up.
		animator.addListener(new AnimEndListener(frameLayout));
		animator.start();
	}

	/**
	 * Re-enters start, which queues this same runnable again.
	 */
	public Runnable animTask = new Runnable() {
		@Override
		public void run() {
			start();
		}

	};

	/**
	 * Combines the enter effects with the bezier path so they start together, with an accelerating
	 * interpolator set on the outer set.
	 */
	private Animator getAnimator(View target) {
		AnimatorSet in = getEnterAnimtor(target);
		ValueAnimator bezierAnimator = getBezierValueAnimator(target);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playSequentially(in);
		animatorSet.playTogether(in, bezierAnimator);
		animatorSet.setInterpolator(accInterpolator);
		animatorSet.setTarget(target);
		return animatorSet;
	}

	/**
	 * Timeline: fade in from 0 to 50 ms; scale from 0.2 to 1 and rotation from -45 to 45 degrees
	 * over 650 ms; fade out to 0.2 from 450 to 500 ms, after which the heart stays faint until the
	 * longest part ends.
	 */
	private AnimatorSet getEnterAnimtor(View target) {

		AnimatorSet enter = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ObjectAnimator alphaIn = ObjectAnimator.ofFloat(target, View.ALPHA, ALPHA_IN_FROM,
					ALPHA_IN_TO);
			alphaIn.setDuration(ANIM_ALPHA_DURATION);

			ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, SCALE_FROM, SCALE_TO);
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, SCALE_FROM, SCALE_TO);
			ObjectAnimator alphaOut = ObjectAnimator.ofFloat(target, View.ALPHA, ALPHA_OUT_FROM,
					ALPHA_OUT_TO);
			ObjectAnimator rotattion = ObjectAnimator.ofFloat(target, View.ROTATION, ROTATION_FROM,
					ROTATION_TO);
			scaleX.setDuration(ANIM_DURATION);
			scaleY.setDuration(ANIM_DURATION);
			alphaOut.setDuration(ANIM_ALPHA_DURATION);
			rotattion.setDuration(ANIM_DURATION);

			AnimatorSet animAlphaout = new AnimatorSet();
			// The delay sits on a nested set, so only the fade-out waits while the other parts
			// start at once.
			animAlphaout.setStartDelay(ANIM_OUT_DELAY);
			animAlphaout.play(alphaOut);
			enter = new AnimatorSet();
			enter.setInterpolator(new LinearInterpolator());
			enter.playTogether(alphaIn, scaleX, scaleY, rotattion, animAlphaout);
			enter.setTarget(target);
		}
		return enter;
	}

	/**
	 * Removes the given heart frame from this layout when its animation ends.
	 */
	private class AnimEndListener extends AnimatorListenerAdapter {

		private View target;

		public AnimEndListener(View target) {
			this.target = target;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			if (target != null) {
				removeView(target);
			}
		}
	}

	/**
	 * Builds the bezier path animation that carries the view upward.
	 */
	private ValueAnimator getBezierValueAnimator(View view) {

		// Example with x 100, y 770 and an offset of 50: the points become (100,770), (125,670),
		// (50,720) and (150,720), passed to BezierEvaluator with the 650 ms duration.
		float x = view.getX();
		float y = view.getY();

		PointF pointF2 = new PointF();
		PointF pointF3 = new PointF();
		float offset = TRANSLATE_HEIGHT / 2.0f;
		pointF2.x = x - offset;
		pointF2.y = y - offset;
		pointF3.x = x + offset;
		pointF3.y = y - offset;
		PointF pointF0 = new PointF(x, y);
		PointF pointF1 = new PointF(x + offset / 2, y - TRANSLATE_HEIGHT);
		return BezierEvaluator.getBezierAnimator(view, pointF0, pointF1, pointF2, pointF3, ANIM_DURATION);
	}

}
