/*
 * Computes points on a cubic Bezier curve whose two control points are fixed per instance, while
 * the animator supplies the start and end points on each frame.
 */
package zjol.com.cn.player.ui.widget.like.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 计算贝塞尔曲线点位
 */

public class ThreeCurveEvaluator implements TypeEvaluator<PointF> {
    private final PointF controlPoint1;
    private final PointF controlPoint2;

    public ThreeCurveEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    /**
     * 假设P0是起点，P1，P2为固定值，P3是终点，则点在曲线上的运动轨迹为以下函数：
     * x = (1-t)^3 * P0x + 3 * (1 - t)^2 * t * P1x + 3 * (1 - t) * t^2 * P2x + t^3 * P3x
     * y = (1 - t)^3 * P0y + 3 * (1 - t)^2 * t * P1y + 3 * (1 - t) * t^2 * P2y + t^3 * P3y
     */
    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // Each call returns a new PointF. At t = 0.5 the four weights are 0.125, 0.375, 0.375 and
        // 0.125, so x values 0, 100, 200, 300 give 150. t = 0 returns the start point and t = 1
        // the end point.
        PointF point = new PointF();
        point.x = (float) Math.pow(1 - t, 3) * startValue.x
                + 3 * (float) Math.pow(1 - t, 2) * t * controlPoint1.x
                + 3 * (1 - t) * (float) Math.pow(t, 2) * controlPoint2.x
                + (float) Math.pow(t, 3) * endValue.x;
        point.y = (float) Math.pow(1 - t, 3) * startValue.y
                + 3 * (float) Math.pow(1 - t, 2) * t * controlPoint1.y
                + 3 * (1 - t) * t * t * controlPoint2.y
                + (float) Math.pow(t, 3) * endValue.y;
        return point;
    }
}
