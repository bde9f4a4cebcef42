/*
 * Draws a circular progress ring: a full background circle plus a clockwise arc in the progress
 * color that covers a share of 360 degrees. Stroke width, both colors and the starting progress
 * come from XML attributes, with defaults. onMeasure derives the circle geometry from the measured
 * size, and onDraw paints from those fields, so drawing depends on a measure pass having set the
 * arc bounds. setProgress clamps its value to 0–100 and triggers a redraw.
 */
package cn.torvavel.news.listen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.torvavel.news.listen.R;

import com.selrovel.core.utils.UIUtils;

/**
 * 描述：红包进度圈
 */
public class CustomCircleProgressView extends View {
    /**
     * One Paint is reused for both strokes; only its color changes between the circle and the arc.
     */
    private Paint paint = new Paint();
    private float radius;
    private float centerX;
    private float centerY;
    /**
     * Stays null until the first onMeasure; onDraw passes it straight to drawArc.
     */
    private RectF arcBounds = null;
    private float strokeWidth;
    private int bgColor;
    private int progressColor;
    /**
     * Percentage of the ring to fill, kept within 0–100 when set through setProgress.
     */
    private int progress;

    public CustomCircleProgressView(Context context) {
        this(context, null);
    }

    public CustomCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressView);
        //获取宽度
        strokeWidth = typedArray.getDimension(R.styleable.CustomCircleProgressView_strokeWidth, UIUtils.dp2px(2.5f));
        //获取背景颜色
        bgColor = typedArray.getColor(R.styleable.CustomCircleProgressView_bgColor, Color.GRAY);
        //获取进度颜色
        progressColor = typedArray.getColor(R.styleable.CustomCircleProgressView_progressColor, Color.WHITE);
        //获取进度
        progress = typedArray.getInt(R.styleable.CustomCircleProgressView_currentProgress, 0);
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(progressColor);
        // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise. Progress 25 gives 0.25
        // × 360 = 90 degrees of sweep.
        canvas.drawArc(arcBounds, -90, progress * 1.f / 100 * 360, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Subtracting the stroke width keeps the stroke, which is centered on the path, inside the
        // view. A 40 px square with a 4 px stroke gives radius 18, so the outer edge reaches 20.
        radius = (Math.min(getMeasuredWidth(), getMeasuredHeight()) - strokeWidth) / 2;
        centerX = getMeasuredWidth() / 2.0f;
        centerY = getMeasuredHeight() / 2.0f;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress < 0) {
            this.progress = 0;
        }
        if (this.progress > 100) {
            this.progress = 100;
        }
        invalidate();
    }
}
