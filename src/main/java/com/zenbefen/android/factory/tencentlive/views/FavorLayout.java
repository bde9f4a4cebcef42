/*
 * Each addHeart call adds a new heart view and moves it along a cubic Bezier path. The path runs
 * from the bottom centre to a random point on the top edge, and the heart fades out over the same
 * two seconds. The heart is removed when both animations end. Hearts run independently, so rapid
 * calls put several on screen at once.
 */
package com.zenbefen.android.factory.tencentlive.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.widget.bezier.BezierEvaluator;

import java.util.Random;

/** The like area: each addHeart() floats one heart from the bottom up along a random curve, then removes it. */
public class FavorLayout extends RelativeLayout {
	private static final long DURATION = 2000;
	private final Random random = new Random();

	public FavorLayout(Context context) {
		super(context);
	}

	public FavorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeart() {
		final ImageView heart = new ImageView(getContext());
		heart.setImageResource(R.drawable.spot_tx_core_icon_heart);
		addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Kept at least 1 so random.nextInt never gets 0, which would throw, when this runs before
		// layout.
		int w = Math.max(getWidth(), 1);
		int h = Math.max(getHeight(), 1);
		// Example: in a 200×400 layout the path starts at (100, 400). It bends through random x
		// values at heights 300 and 100 and ends at a random x in 0..199 at height 0.
		PointF start = new PointF(w / 2f, h);
		PointF end = new PointF(random.nextInt(w), 0);
		PointF c1 = new PointF(random.nextInt(w), h * 3 / 4f);
		PointF c2 = new PointF(random.nextInt(w), h / 4f);
		ValueAnimator path = BezierEvaluator.getBezierAnimator(heart, start, end, c1, c2, DURATION);
		ObjectAnimator fade = ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f);
		fade.setDuration(DURATION);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(path, fade);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				removeView(heart);
			}
		});
		set.start();
	}
}
