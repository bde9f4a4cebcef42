/*
 * Draws a hexagon scanning overlay: a dim mask outside the hexagon, the hexagon outline, and a
 * fixed-length line that runs around a slightly smaller hexagon. onMeasure rebuilds all paths
 * whenever the measured size changes and records the inner vertices in starPoints for subclasses.
 * A looping ValueAnimator updates animatedFraction, and drawScanLine turns that fraction into a
 * position along the inner path. onDraw relies on the paths that onMeasure builds.
 */
package cn.torvavel.ar.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cn.torvavel.ar.R;

import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 六角星扫描动画
 */
public class ARScanStarsView extends FrameLayout {

    private static final int STROKE_WIDTH = UIUtils.dp2px(2);
    /**
     * Length in pixels of the visible scan line along the path.
     */
    private static final int SWEEP_LENGTH = 1200;
    /**
     * One full lap of the scan line takes 1500 ms.
     */
    private static final int ANIMATION_DURATION = 1500;
    //相邻顶点之间的角度 PI / 3
    private static final double ANGLE_STEP = Math.PI / 3d;
    private Paint starsPaint;
    private Paint fillPaint;
    private Paint outlinePaint;
    private Path scanPath;
    private Path starPath;
    private Path invertedPath;
    private PathMeasure pathMeasure;
    //扫描路径的总长度
    private float pathLength;
    /**
     * Animator progress from 0 to 1, set in the update listener and read by drawScanLine.
     */
    private float animatedFraction;
    private float starX;
    private float starY;
    private int offsetY;
    private int gravity = Gravity.CENTER;
    private int strokeWidth = STROKE_WIDTH;
    /**
     * Rounded inner vertices, rebuilt in buildScanPath; ShineLayout uses them as the polygon for
     * star placement.
     */
    protected List<Point> starPoints = new ArrayList<>();
    protected int centerX;
    protected int radius;
    private int lastWidth;
    private int lastHeight;
    private ValueAnimator sweepAnim;

    public ARScanStarsView(Context context) {
        this(context, null);
    }

    public ARScanStarsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARScanStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; this turns it on so the overlay is painted.
        setWillNotDraw(false);
        //创建画笔
        initPaints(context);
    }

    public void initPaints(Context context) {
        //扫描星 六角星
        starsPaint = new Paint();
        starsPaint.setStrokeWidth(strokeWidth);
        starsPaint.setColor(context.getResources().getColor(R.color.color_5bfff9));
        starsPaint.setAntiAlias(true);
        starsPaint.setStrokeCap(Paint.Cap.ROUND);
        starsPaint.setStyle(Paint.Style.STROKE);
        //六角星之间的扫描线
        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(UIUtils.dp2px(1));
        outlinePaint.setColor(context.getResources().getColor(R.color.color_15c7c1));
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        //六角星周围的蒙层
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.color_p37000000));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The final invalidate requests another frame after every draw, so redrawing continues on
        // its own in addition to the animator's invalidate calls.
        super.onDraw(canvas);
        //绘制背景层
        drawOuterFill(canvas);
        //绘制六角星
        drawStars(canvas);
        //绘制扫描线
        drawScanLine(canvas);
        //重新绘制
        invalidate();
    }

    private void drawScanLine(Canvas canvas) {
        //清空原有的扫描线
        scanPath.reset();
        //当前路径的长度
        float length = pathLength * animatedFraction;
        // The visible line is the 1200 px of path that ends at length. For example, with
        // pathLength 2940 and fraction 0.2, length is 588, so the pieces 2328..2940 and 0..588 are
        // drawn, and 612 + 588 = 1200.
        float start;
        float stop = length;
        //1200
        if (stop <= SWEEP_LENGTH) {
            //上一个周期结尾处会叠加出来从开始处已经绘制好的路径
            float start2 = pathLength - (SWEEP_LENGTH - length);
            float stop2 = pathLength;
            // getSegment appends to scanPath rather than replacing it, and with startWithMoveTo
            // true each piece begins with its own moveTo.
            pathMeasure.getSegment(start2, stop2, scanPath, true);
            canvas.drawPath(scanPath, outlinePaint);
            start = 0;
        } else {
            // Past 1200 the line no longer wraps and spans from stop - 1200 to stop.
            start = stop - SWEEP_LENGTH;
        }
        //1200长度的线看起来就是在开始到len长度之间移动，然后再结尾处叠加出来开始处的线
        pathMeasure.getSegment(start, stop, scanPath, true);
        //绘制新的扫描线 从上一个end位置 绘制到这一次的end位置
        canvas.drawPath(scanPath, outlinePaint);
    }

    private void drawOuterFill(Canvas canvas) {
        canvas.drawPath(invertedPath, fillPaint);
    }

    private void drawStars(Canvas canvas) {
        canvas.drawPath(starPath, starsPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An animator created in buildScanPath but cancelled on detach reports not started, so it
        // is started again on reattach.
        if (sweepAnim != null && !sweepAnim.isStarted()) {
            sweepAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweepAnim != null) {
            sweepAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Paths are rebuilt only when the measured size changes, because each rebuild also
        // recreates the animator.
        if (getMeasuredWidth() != this.lastWidth || getMeasuredHeight() != this.lastHeight) {
            lastWidth = getMeasuredWidth();
            lastHeight = getMeasuredHeight();
            this.centerX = getMeasuredWidth() / 2;
            //居中时纵向偏移，使六角星位于视图中央
            if (gravity == Gravity.CENTER) {
                // Example: width 1080 and height 1920 give centerX 540 and offsetY 420, so the
                // outer hexagon spans y 420 to 1500 and sits centered.
                this.offsetY = getMeasuredHeight() / 2 - getMeasuredWidth() / 2;
            } else {
                this.offsetY = 0;
            }
            // buildStarPath must run first, because buildInvertedPath copies starPath.
            buildStarPath();
            buildScanPath();
            buildInvertedPath();
        }
    }

    private void buildInvertedPath() {
        Path boundPath = new Path();
        boundPath.addRect(0,0,getMeasuredWidth(),getMeasuredHeight(), Path.Direction.CW);
        // XOR with the full view rectangle leaves the area of the view outside the hexagon, which
        // fillPaint dims.
        invertedPath = new Path(starPath);
        //取外部的路径
        invertedPath.op(boundPath, Path.Op.XOR);
    }

    private void buildScanPath() {
        // The inner hexagon is inset by 50 px from the outer one. With width 1080 the radius is
        // 490, and since each side of a regular hexagon equals its radius, the path is about 6 *
        // 490 = 2940 px long.
        this.radius = getMeasuredWidth() / 2 - 50;
        Path path = new Path();
        //六角形的顶点
        float m1 = centerX;
        float m2 = offsetY + centerX - radius;
        // The moveTo point equals the i = 0 vertex, because angle 0 gives the top point, so the
        // first lineTo has zero length.
        path.moveTo(m1, m2);
        starPoints.clear();
        for (int i = 0; i < 6; i++) {
            // Vertices go clockwise from the top in 60 degree steps; y subtracts radius * cos
            // because screen y grows downward.
            double angle = ANGLE_STEP * i;
            double sin = Math.sin(angle);
            float x = (float) (centerX + (radius * sin));
            starX = x;
            double cos = Math.cos(angle);
            float y = (float) (offsetY + centerX - (radius * cos));
            starY = y;
            path.lineTo(x, y);
            starPoints.add(new Point(Math.round(x), Math.round(y)));
        }
        path.close();
        //用于按长度截取扫描线
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        pathLength = pathMeasure.getLength();
        scanPath = new Path();
        //普通的六角星，现在是不动的原始star
        //移动的是扫描线
        //显示的是扫描线在动
        if (sweepAnim != null) {
            // The previous animator is cancelled so that only one animator updates
            // animatedFraction after a resize.
            sweepAnim.cancel();
        }
        sweepAnim = ValueAnimator.ofFloat(0f, 1f);
        sweepAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                animatedFraction = (float) animator.getAnimatedValue();
                invalidate();
            }
        });
        sweepAnim.setDuration(ANIMATION_DURATION);
        sweepAnim.setInterpolator(new LinearInterpolator());
        // Repeats until cancelled in onDetachedFromWindow or by the next rebuild.
        sweepAnim.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnim.start();
    }

    private void buildStarPath() {
        // Uses the full half-width, 50 px more than the scan path radius, so the outline encloses
        // the scan line.
        int radius = getMeasuredWidth() / 2;
        starPath = new Path();
        //六角形的顶点
        float m1 = centerX;
        float m2 = offsetY + centerX - radius;
        starPath.moveTo(m1, m2);

        for (int i = 0; i < 6; i++) {
            double angle = ANGLE_STEP * i;
            double sin = Math.sin(angle);
            float x = (float) (centerX + (radius * sin));
            starX = x;
            double cos = Math.cos(angle);
            float y = (float) (offsetY + centerX - (radius * cos));
            starY = y;
            starPath.lineTo(x, y);
        }

        starPath.close();
    }
}
