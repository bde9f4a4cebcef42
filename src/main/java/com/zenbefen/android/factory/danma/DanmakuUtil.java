package com.zenbefen.android.factory.danma;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/** Bullet comments: each line flies from the right edge to the left over the video, then is removed. */
public class DanmakuUtil {
	private static final long DURATION = 6000;
	private final FrameLayout layer;
	private final Random random = new Random();
	private boolean shown = true;

	public DanmakuUtil(FrameLayout layer) {
		this.layer = layer;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
		layer.setVisibility(shown ? FrameLayout.VISIBLE : FrameLayout.GONE);
	}

	/** The time a new line is stamped with (ms). */
	public long getCurrentPosition() {
		return System.currentTimeMillis();
	}

	/**
	 * Adds a line. type and time are kept for ordering by callers; padding in px around the text;
	 * self: the user's own line (underlined); live: shown at once.
	 */
	public void addDanmaku(String text, int type, int padding, boolean self, boolean live, long time, int textSizeSp, int color) {
		if (!shown || text == null || layer.getWidth() == 0) return;
		final TextView line = new TextView(layer.getContext());
		line.setText(text);
		line.setTextColor(color);
		line.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
		line.setPadding(padding, padding, padding, padding);
		line.getPaint().setUnderlineText(self);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.topMargin = random.nextInt(Math.max(1, layer.getHeight() / 2));
		layer.addView(line, lp);
		ObjectAnimator fly = ObjectAnimator.ofFloat(line, "translationX", layer.getWidth(), -layer.getWidth());
		fly.setDuration(DURATION);
		fly.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				layer.removeView(line);
			}
		});
		fly.start();
	}
}
