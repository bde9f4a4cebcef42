/*
 * Draws one day cell of a sign-in strip: it inflates a layout with texts, an icon and a divider,
 * fills them from a SignListBean in bind, and paints a marker over the children in dispatchDraw.
 * onSizeChanged builds the marker paths from the measured width, so they exist only after the
 * first layout. The marker grows in two stages. First a horizontal line follows lineProgress, then
 * a ring follows arcProgress, with its upper and lower halves growing together. prevItem and
 * nextItem link neighbouring cells, and prevItem decides whether the divider is selected and
 * whether startAnimation plays the line stage.
 */
package cn.com.jalvimex.me.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.SignListBean;

import com.selrovel.core.utils.UIUtils;

public class SignItem extends LinearLayout {

    View dividerView;
    TextView signText;
    TextView topText;
    ImageView currentIcon;
    TextView dateText;

    /**
     * Null until bind runs; drawLine treats a null bean like a divider cell.
     */
    private SignListBean data;
    /**
     * Height in dp that onMeasure forces when the parent does not fix the height.
     */
    public static final int DEFAULT_HEIGHT = 74;
    /**
     * A 24dp square ending 2dp before the right edge, rebuilt on each size change; both ring
     * halves are built from it.
     */
    private RectF arcBounds; // 圆弧的边界
    private final int activeColor = ContextCompat.getColor(getContext(), R.color.color_ffb980);
    private Paint linePaint; //画线的画笔
    private Paint arcPaint;  //画圆弧的画笔

    private Path linePath;   //画线的轨迹
    private Path arcPath;
    private Path lineSegment;
    private Path arcSegment;
    /**
     * Fractions from 0 to 1 of each path's length drawn so far; arcProgress drives both ring
     * halves.
     */
    private float lineProgress;
    private float arcProgress;

    /**
     * Set by the owning strip; a null prevItem marks the first cell.
     */
    public SignItem prevItem;
    public SignItem nextItem;

    private ValueAnimator lineAnimator;
    private ValueAnimator arcAnimator;

    private int viewWidth;
    private int viewHeight;
    private PathMeasure lineMeasure;
    private PathMeasure arcMeasure;

    /**
     * Lower half of the ring, drawn with the same stroke and progress as the upper half.
     */
    private Path tailPath;
    private Path tailSegment;
    private Paint tailPaint;
    private PathMeasure tailMeasure;

    public SignItem(Context context) {
        this(context, null);
    }

    public SignItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initPaints();
        initAnimators();
    }

    // 创建画笔
    private Paint createPaint(int color, Paint.Style style, int strokeWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setDither(true);
        paint.setStyle(style);
        return paint;
    }

    // 画直线 (仅在第一个之后绘制动画)
    private void drawLine(Canvas canvas) {
        // Only divider cells, or a cell with no bean yet, draw the connecting line, so the first
        // cell in a strip never shows it.
        if (data != null && !data.isDivider()) {
            return;
        }
        if (linePaint == null) {
            linePaint = createPaint(activeColor, Paint.Style.FILL, 0);
        }
        lineMeasure.setPath(linePath, false);
        // Example: a 200px line at lineProgress 0.25 gives a 50px segment starting at x 0.
        final float currentLength = lineMeasure.getLength() * lineProgress;
        lineMeasure.getSegment(0, currentLength, lineSegment, true);
        canvas.drawPath(lineSegment, linePaint);
    }

    // 画弧形
    private void drawArc(Canvas canvas) {
        if (arcPaint == null) {
            arcPaint = createPaint(activeColor, Paint.Style.FILL, 0);
        }
        arcMeasure.setPath(arcPath, false);
        final float currentLength = arcMeasure.getLength() * arcProgress;
        arcMeasure.getSegment(0, currentLength, arcSegment, true);
        canvas.drawPath(arcSegment, arcPaint);
    }


    // 画弧线结尾
    private void drawTail(Canvas canvas) {
        if (tailPaint == null) {
            tailPaint = createPaint(activeColor, Paint.Style.FILL, 0);
        }
        tailMeasure.setPath(tailPath, false);
        // Reuses arcProgress, so in every frame the lower half reaches the same fraction as the
        // upper half, and the two meet at the right-hand point to close the ring.
        final float currentLength = tailMeasure.getLength() * arcProgress;
        tailMeasure.getSegment(0, currentLength, tailSegment, true);
        canvas.drawPath(tailSegment, tailPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the marker sits on top of the inflated views.
        super.dispatchDraw(canvas);
        drawLine(canvas);
        drawArc(canvas);
        drawTail(canvas);
    }

    private void initAnimators() {
        lineMeasure = new PathMeasure();
        lineSegment = new Path();
        lineAnimator = ValueAnimator.ofFloat(0, 1f);
        lineAnimator.setDuration(1000);
        lineAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // On the last frame the value is exactly 1 for this linear 0-to-1 animator, and
                // that frame hands off to the ring stage.
                lineProgress = (Float) valueAnimator.getAnimatedValue();
                if (lineProgress == 1f) {
                    arcAnimator.start();
                    // Clears the segment path; the invalidate below rebuilds it at full length
                    // because lineProgress stays at 1.
                    lineSegment.reset();
                }
                invalidate();
            }
        });
        arcMeasure = new PathMeasure();
        arcSegment = new Path();
        arcAnimator = ValueAnimator.ofFloat(0, 1f);
        arcAnimator.setDuration(1000);
        arcAnimator.setInterpolator(new LinearInterpolator());
        arcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                arcProgress = (Float) valueAnimator.getAnimatedValue();
                if (arcProgress == 1f) {
                    // Clears the arc segment; the next draw refills it with the whole upper half,
                    // since arcProgress stays at 1.
                    arcSegment.reset();
                }
                invalidate();
            }
        });
        tailMeasure = new PathMeasure();
        tailSegment = new Path();
    }


    private void initPaints() {
        // The line is 2dp thick; both ring halves use 4dp strokes.
        linePaint = createPaint(activeColor, Paint.Style.FILL_AND_STROKE, UIUtils.dp2px(2));
        arcPaint = createPaint(activeColor, Paint.Style.STROKE, UIUtils.dp2px(4));
        tailPaint = createPaint(activeColor, Paint.Style.STROKE, UIUtils.dp2px(4));
    }

    /**
     * Reads viewWidth and arcBounds, so it runs from onSizeChanged after both are set.
     */
    private void initPaths() {
        linePath = new Path();
        linePath.moveTo(0, UIUtils.dp2px(36));
        // The line runs at y 36dp from x 0 to 24dp before the right edge, ending 2dp past the
        // ring's left point, which also sits at y 36dp.
        linePath.lineTo(viewWidth - UIUtils.dp2px(24), UIUtils.dp2px(36));
        arcPath = new Path();
        // 180 degrees is the ring's left point, and Android angles run clockwise, so +180 sweeps
        // over the top while -180 below sweeps under the bottom.
        arcPath.addArc(arcBounds, 180, 180);
        tailPath = new Path();
        tailPath.addArc(arcBounds, 180, -180);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.module_me_sign_date_item, this, true);
        topText = itemView.findViewById(R.id.tv_top);
        dividerView = itemView.findViewById(R.id.divider_start);
        signText = itemView.findViewById(R.id.tv_sign);
        currentIcon = itemView.findViewById(R.id.iv_current);
        dateText = itemView.findViewById(R.id.tv_date);
    }

    private void updateDividerState() {
        // Selected only when the previous cell is signed, so prevItem must already be bound for
        // this to read its state.
        dividerView.setSelected(prevItem != null && prevItem.isSigned());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Example: a width of 100dp gives a square from 74dp to 98dp across and 24dp to 48dp down,
        // with centre (86dp, 36dp) and radius 12dp.
        arcBounds = new RectF(viewWidth - UIUtils.dp2px(26), UIUtils.dp2px(24), viewWidth - UIUtils.dp2px(2), UIUtils.dp2px(48));
        initPaths();
    }

    public SignListBean getData() {
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Wrap-content or unconstrained heights become exactly 74dp (148px at density 2); an exact
        // height from the parent is kept.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isSigned() {
        return data != null && data.isSigned();
    }

    public boolean hasCurrent() {
        // A non-empty current text marks today's cell: it replaces the date text, and the ring is
        // drawn.
        return data != null && !TextUtils.isEmpty(data.getCurrent());
    }


    /**
     * With startAnim true this only sets view states and leaves the marker to startAnimation;
     * otherwise it shows the end state at once. A null bean is stored and nothing else changes.
     */
    public void bind(final SignListBean data, boolean startAnim) {
        this.data = data;
        if (data == null) {
            return;
        }
        if (data.isDivider()) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
        signText.setText(String.valueOf(data.getScore()));

        if (!hasCurrent()) {
            dateText.setText(data.getDate_str());
            dateText.setSelected(false);
        } else {
            dateText.setText(data.getCurrent());
            dateText.setSelected(true);
        }

        if (data.isDouble_flag()) {
            topText.setSelected(data.isContinue_sign_flag());
            // The text reads x2 only when both flags are set; with double_flag alone the label
            // stays visible but empty.
            topText.setText(data.isContinue_sign_flag() ? "x2" : "");
            topText.setVisibility(VISIBLE);
        } else {
            topText.setVisibility(INVISIBLE);
        }

        // 自动动画，并且需要播放动画
        if (startAnim) {
            if (data.isSigned() && !hasCurrent()) {
                updateDividerState();
                currentIcon.setSelected(true);
            } else {
                dividerView.setSelected(false);
                currentIcon.setSelected(false);
            }
            return;
        }

        // 直接设置
        if (data.isSigned() && !hasCurrent()) {
            updateDividerState();
            currentIcon.setSelected(true);
        } else if (hasCurrent()) {
            updateDividerState();
            // Shows the finished ring without animating; lineProgress stays 0, so no line is
            // drawn.
            arcProgress = 1f;
            invalidate();
        } else {
            dividerView.setSelected(false);
            currentIcon.setSelected(false);
        }
    }

    /**
     * The first cell has no line, so it starts the ring directly; other cells play the line, and
     * the line listener starts the ring when it reaches 1.
     */
    public void startAnimation() {
        if (prevItem == null) {
            arcAnimator.start();
            lineSegment.reset();
        } else {
            lineSegment.reset();
            lineAnimator.start();
        }
    }
}
