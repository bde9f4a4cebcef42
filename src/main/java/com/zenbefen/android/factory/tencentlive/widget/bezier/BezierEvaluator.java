package com.zenbefen.android.factory.tencentlive.widget.bezier;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

/** Moves a point along a cubic Bezier curve (p0 start, p1 end, p2 and p3 the control points). */
public class BezierEvaluator implements TypeEvaluator<PointF> {
	private final PointF control1;
	private final PointF control2;

	public BezierEvaluator(PointF control1, PointF control2) {
		this.control1 = control1;
		this.control2 = control2;
	}

	@Override
	public PointF evaluate(float t, PointF start, PointF end) {
		float u = 1 - t;
		PointF p = new PointF();
		p.x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
		p.y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
		return p;
	}

	/** An animator that carries view from p0 to p1 along the curve bent by p2 and p3. */
	public static ValueAnimator getBezierAnimator(final View view, PointF p0, PointF p1, PointF p2, PointF p3, long duration) {
		ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(p2, p3), p0, p1);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				PointF p = (PointF) animation.getAnimatedValue();
				view.setX(p.x);
				view.setY(p.y);
			}
		});
		animator.setDuration(duration);
		animator.setTarget(view);
		return animator;
	}
}
