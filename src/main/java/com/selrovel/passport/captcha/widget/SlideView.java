/*
 * A horizontal slide-to-verify control that holds a centred label and a draggable icon as its two
 * children. The icon turns raw touch X movement into press, move and release calls on a private
 * MotionListener. SlideView keeps the committed offset (totalDistance) and the live gesture delta
 * (distance), and lays the icon out at their sum, pinned between the left margin and the right
 * end. It fills a rounded rect up to the icon, converts offsets into 0..100 percentages for
 * OnSlideListener, and the show* methods swap the paint colours and icon drawable for each visual
 * state.
 */
package com.selrovel.passport.captcha.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.passport.R;
import com.selrovel.passport.captcha.utils.DisplayUtil;
import com.selrovel.passport.util.Logger;

/**
 * 拖动控件
 */

public class SlideView extends ViewGroup {
    /**
     * onMeasure reassigns both fields from child index 0 and 1, so initView must keep adding the
     * label before the icon.
     */
    private SlideIcon icon;
    private TextView label;
    private Paint dragPaint; // 拖动背景
    private Paint borderPaint; // 边框
    private Paint textPaint; // 文案
    private Paint.FontMetrics fontMetrics;

    /**
     * Both margins are static, so every SlideView shares them; each initView call overwrites these
     * defaults with 3dp and 4dp converted to pixels.
     */
    private static int verticalMargin = 3;
    private static int horizontalMargin = 4;

    /**
     * totalDistance is the offset committed at the last release, already clamped by SlideIcon to
     * the track length; distance is the current finger delta and returns to 0 on release. Their
     * sum is the icon's position past the left margin.
     */
    private int totalDistance = 0;
    private int distance = 0;

    private boolean resetWhenNotFull; // 释放拖动图标的时候划动条没有到达终点 ,true 重置状态

    private boolean enableWhenFull; // 当进度满了之后，允许滑块可以继续移动的

    /**
     * motionListener carries the icon's touch input into this view; slideListener is the external
     * receiver and may be null.
     */
    private MotionListener motionListener = null;
    private OnSlideListener slideListener = null;

    private String bgText = "";
    private String bgTextComplete = "";
    private String iconText = "";

    private int bgTextColor;
    private float bgTextSize;

    private int bgDrawableRes; // 拖动条的背景
    private int iconDrawableRes; // 滑块背景

    private int iconTextColor;
    private float iconTextSize;

    private int minHeight;

    private float iconRatio;

    private int secondaryColor; // 拖动区域填充色
    private int dragBorderColor;

    /**
     * The callers in initView clamp each percentage to 0..100, and each callback runs only while a
     * listener is set.
     */
    public interface OnSlideListener {
        /**
         * 结束拖动
         *
         * @param distanceX  滑块移动距离
         * @param percentage 百分比进度 -> 0~100
         */
        void onSlideRelease(int distanceX, int percentage);

        /**
         * 开始拖动
         *
         * @param touchX 按下时的屏幕 X 坐标
         */
        void onSlideStart(int touchX);

        /**
         * @param distanceX  滑块移动距离
         * @param percentage 百分比进度 -> 0~100
         */
        void onSlideProgress(int distanceX, int percentage);
    }

    public SlideView(Context context) {
        this(context, null);
    }

    /**
     * Every field read here must be set before initView runs, because initView and the SlideIcon
     * it creates build their paints and sizes from these values.
     */
    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray;
        typedArray = theme.obtainStyledAttributes(attrs, R.styleable.SlideView, 0, 0);

        try {
            resetWhenNotFull = typedArray.getBoolean(R.styleable.SlideView_reset_not_full, false);
            enableWhenFull = typedArray.getBoolean(R.styleable.SlideView_enable_when_full, false);

            bgDrawableRes = typedArray.getResourceId(R.styleable.SlideView_bg_drawable, android.R.drawable.btn_default);
            iconDrawableRes = typedArray.getResourceId(R.styleable.SlideView_icon_drawable, android.R.drawable.btn_default);
            // Default 52dp; SlideIcon falls back to this height whenever its height spec is not
            // EXACTLY.
            minHeight = typedArray.getDimensionPixelSize(R.styleable.SlideView_min_height, DisplayUtil.dp2px(getContext(), 52f));

            iconText = typedArray.getString(R.styleable.SlideView_icon_text);
            iconTextColor = typedArray.getColor(R.styleable.SlideView_icon_text_color, Color.WHITE);
            // The fallback of 44 is already in pixels, so it does not scale with screen density.
            iconTextSize = typedArray.getDimensionPixelSize(R.styleable.SlideView_icon_text_size, 44);

            iconRatio = typedArray.getFloat(R.styleable.SlideView_icon_ratio, 0.2f);

            bgText = typedArray.getString(R.styleable.SlideView_bg_text);
            bgTextComplete = typedArray.getString(R.styleable.SlideView_bg_text_complete);
            bgTextColor = typedArray.getColor(R.styleable.SlideView_bg_text_color, Color.WHITE);
            // The 20sp fallback is converted to pixels and rounded, so bgTextSize always holds
            // pixels.
            bgTextSize = typedArray.getDimensionPixelSize(R.styleable.SlideView_bg_text_size, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics())));

            // A colour of 0 is fully transparent, so without these attributes the fill and border
            // stay invisible until a show* method sets real colours.
            secondaryColor = typedArray.getColor(R.styleable.SlideView_secondary_color, 0);
            dragBorderColor = typedArray.getColor(R.styleable.SlideView_drag_border_color, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the getters throws.
            typedArray.recycle();
        }

        initView();
    }

    private void initView() {
        horizontalMargin = DisplayUtil.dp2px(getContext(), 4f);
        verticalMargin = DisplayUtil.dp2px(getContext(), 3f);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(bgTextColor);
        textPaint.setTextSize(bgTextSize);
        textPaint.setAntiAlias(true);
        fontMetrics = textPaint.getFontMetrics();

        // Both paints must exist before the first onDraw, which reads the border paint's stroke
        // width.
        setDragPaint(secondaryColor);
        setBorderPaint(dragBorderColor);

        setBackgroundResource(bgDrawableRes);

        label = new TextView(getContext());
        label.setText(bgText);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        label.setLayoutParams(lp);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(bgTextColor);
        // Pixel units are needed because bgTextSize is already in pixels; the default unit would
        // scale it a second time as sp.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, bgTextSize);
        addView(label);

        icon = new SlideIcon(getContext());
        // The icon is 64dp wide and asks for the parent's full height; its own onMeasure settles
        // the final height.
        ViewGroup.LayoutParams lp_icon = new ViewGroup.LayoutParams(DisplayUtil.dp2px(getContext(), Float.valueOf(64f)), ViewGroup.LayoutParams.MATCH_PARENT);
        icon.setLayoutParams(lp_icon);
        addView(icon);

        motionListener = new MotionListener() {
            @Override
            public void onMove(int distanceX) {
                // Each move stores the delta, switches to the normal colours and requests layout,
                // so onLayout moves the icon and onDraw stretches the fill.
                if (icon != null) {
                    distance = distanceX;
                    showNormal();
                    requestLayout();
                    invalidate();
                }
                if (slideListener != null) {
                    Logger.debug(SlideView.this.getMeasuredWidth() + "   distanceX: " + distanceX);
                    // Percentage of the track, where the track is width minus both margins minus
                    // the icon. Example: width 600, margins 12, icon 150 give a track of 426;
                    // totalDistance 100 plus distanceX 113 is 213, which is 50. The raw gesture
                    // delta, which can be negative, is what gets reported.
                    int progress = (int) (((totalDistance + distanceX) / (float) (SlideView.this.getMeasuredWidth() - horizontalMargin * 2 - icon.getMeasuredWidth()) * 100));
                    if (progress < 0) progress = 0;
                    else if (progress > 100) progress = 100;
                    Logger.debug("progress: " + progress);
                    slideListener.onSlideProgress(distanceX, progress);
                }
            }

            @Override
            public void onRelease(int totalDistance, int moveDistance) {
                // The offset arrives already clamped by SlideIcon, and distance is cleared so that
                // position now equals the committed offset alone.
                SlideView.this.totalDistance = totalDistance;
                distance = 0;
                if (slideListener != null) {
                    // The percentage and the distance reported to onSlideRelease both come from
                    // the offset accumulated across gestures.
                    int progress = (int) ((totalDistance / (float) (SlideView.this.getMeasuredWidth() - horizontalMargin * 2 - icon.getMeasuredWidth()) * 100));
                    // With the 426px track above, a committed offset of 426 reports 100.
                    if (progress >= 100) progress = 100;
                    else if (progress < 0) progress = 0;
                    slideListener.onSlideRelease(totalDistance, progress);
                }
            }

            @Override
            public void onPress(int x) {
                if (slideListener != null) {
                    slideListener.onSlideStart(x);
                }
            }
        };
        icon.setMotionListener(motionListener);
    }

    /**
     * One Paint is created lazily and then reused, so a colour change only updates the existing
     * object.
     */
    private void setDragPaint(int color) {
        if (dragPaint == null) {
            dragPaint = new Paint();
        }
        dragPaint.setColor(color);
        dragPaint.setAntiAlias(true);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
    }

    public void setEnableWhenFull(boolean enableWhenFull) {
        this.enableWhenFull = enableWhenFull;
    }

    public boolean isEnableWhenFull() {
        return enableWhenFull;
    }

    public boolean isResetWhenNotFull() {
        return resetWhenNotFull;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is filled while the icon sits at the start. Otherwise the fill runs from the
        // left edge to the icon's right edge plus the margin, capped at the view width: a sum of
        // 100, margins of 12 and an icon of 150 give 274px.
        if (totalDistance + distance > 0) {
            RectF dragRect = new RectF(0, 0, Math.min(totalDistance + distance + horizontalMargin * 2 + icon.getMeasuredWidth(), getMeasuredWidth()), getMeasuredHeight());
            canvas.drawRoundRect(dragRect, DisplayUtil.dp2px(getContext(), Float.valueOf(50f)), DisplayUtil.dp2px(getContext(), Float.valueOf(50f)), dragPaint);
            // The border is inset by half its stroke so the 1dp line falls fully inside the view
            // bounds; both shapes use a 50dp corner radius.
            float strokeWidth = borderPaint.getStrokeWidth();
            canvas.drawRoundRect(new RectF(strokeWidth / 2, strokeWidth / 2, Math.min(totalDistance + distance + horizontalMargin * 2 + icon.getMeasuredWidth(), getMeasuredWidth() - strokeWidth / 2), getMeasuredHeight() - strokeWidth / 2), DisplayUtil.dp2px(getContext(), Float.valueOf(50f)), DisplayUtil.dp2px(getContext(), Float.valueOf(50f)), borderPaint);
        }
        // The label switches to the completion text once the icon reaches its pinned end
        // position.
        if (totalDistance + distance + icon.getMeasuredWidth() + horizontalMargin * 2 >= getMeasuredWidth()) {
            label.setText(bgTextComplete);
        } else {
            label.setText(bgText);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // There are three cases: an offset of zero or less pins the icon at the left margin; an
        // offset that reaches the end pins it at the right margin; anything else places it at
        // offset plus margin. With width 600, margins 12 and icon 150, any sum of 426 or more puts
        // the icon's left edge at 438.
        if (totalDistance + distance <= 0) {
            icon.layout(horizontalMargin, verticalMargin, horizontalMargin + icon.getMeasuredWidth(), icon.getMeasuredHeight() - verticalMargin);
        } else if (totalDistance + distance + icon.getMeasuredWidth() + horizontalMargin * 2 >= getMeasuredWidth()) {
            icon.layout(getMeasuredWidth() - icon.getMeasuredWidth() - horizontalMargin, verticalMargin, getMeasuredWidth() - horizontalMargin, icon.getMeasuredHeight() - verticalMargin);
        } else {
            icon.layout(totalDistance + distance + horizontalMargin, verticalMargin, totalDistance + distance + icon.getMeasuredWidth() + horizontalMargin, icon.getMeasuredHeight() - verticalMargin);
        }
        // The label is centred on the view's midpoint using integer halves of its measured size.
        int left = getMeasuredWidth() / 2 - label.getMeasuredWidth() / 2;
        int top = getMeasuredHeight() / 2 - label.getMeasuredHeight() / 2;
        int right = getMeasuredWidth() / 2 + label.getMeasuredWidth() / 2;
        int bottom = getMeasuredHeight() / 2 + label.getMeasuredHeight() / 2;
        label.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs, and the view's height then follows the
        // icon's measured height.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        label = (TextView) getChildAt(0);
        icon = (SlideIcon) getChildAt(1);
        setMeasuredDimension(widthMeasureSpec, icon.getMeasuredHeight());
    }

    /**
     * Both offsets are cleared, the init colours restored and the icon's gesture state wiped with
     * dragging re-enabled; the layout request then moves the icon back to the left margin.
     */
    public void reset() {
        totalDistance = 0;
        distance = 0;
        showInit();
        if (icon != null) {
            icon.reset();
        }
        requestLayout();
        invalidate();
    }

    public void setResetWhenNotFull(boolean resetWhenNotFull) {
        this.resetWhenNotFull = resetWhenNotFull;
    }

    /**
     * Each show* method replaces the border colour, fill colour and icon drawable, then redraws.
     */
    public void showNormal() {
        setBorderPaint(getResources().getColor(R.color.color_3a91f5));
        setDragPaint(getResources().getColor(R.color.color_d6e8fd));
        setIconResId(R.drawable.module_passport_drag_seek_btn_normal);
        invalidate();
    }

    public void showError() {
        setBorderPaint(getResources().getColor(R.color.color_ed6c6c));
        setDragPaint(getResources().getColor(R.color.color_fbe0e0));
        setIconResId(R.drawable.module_passport_drag_seek_btn_error);
        invalidate();
    }

    /**
     * This always resets the stroke style and sets a 1dp width, which onDraw uses to inset the
     * border.
     */
    public void setBorderPaint(int color) {
        if (borderPaint == null) {
            borderPaint = new Paint();
        }
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DisplayUtil.dp2px(getContext(), 1f));
    }

    public void setIconResId(int resId) {
        if (icon != null) {
            icon.setBackgroundResource(resId);
        }
    }

    public void showInit() {
        setBorderPaint(getResources().getColor(R.color.color_f0f0f0));
        setDragPaint(getResources().getColor(R.color.color_f0f0f0));
        setIconResId(R.drawable.module_passport_drag_seek_btn_init);
        invalidate();
    }

    public void showSuccess() {
        setBorderPaint(getResources().getColor(R.color.color_7cc22e));
        setDragPaint(getResources().getColor(R.color.color_e4f3d4));
        setIconResId(R.drawable.module_passport_drag_seek_btn_success);
        invalidate();
    }

    /**
     * onPress gets the raw X on touch down, onMove gets the delta from that point (0 on cancel),
     * and onRelease gets the clamped cumulative offset with the last delta.
     */
    private interface MotionListener {
        void onMove(int distanceX);

        void onRelease(int totalDistance, int moveDistance);

        void onPress(int x);
    }

    /**
     * offset lasts across gestures until reset(), while downX and moveDistance cover a single
     * gesture only.
     */
    private class SlideIcon extends View {
        private Paint textPaint = null;
        private MotionListener motionListener = null;
        private Paint.FontMetrics fontMetrics;
        private boolean dragEnabled;

        private float downX = 0;
        private float offset = 0;
        private float moveDistance = 0;

        public SlideIcon(Context context) {
            this(context, null);
        }

        public SlideIcon(Context context, AttributeSet attrs) {
            super(context, attrs);
            initPaint();
        }

        /**
         * The paint reads the outer view's icon fields, so it takes whatever values the enclosing
         * constructor has already loaded.
         */
        private void initPaint() {
            textPaint = new Paint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(iconTextColor);
            textPaint.setTextSize(iconTextSize);
            fontMetrics = textPaint.getFontMetrics();

            setBackgroundResource(iconDrawableRes);
            setDragEnabled(true);
        }

        public boolean isDragEnabled() {
            return dragEnabled;
        }

        public void reset() {
            downX = 0;
            moveDistance = 0;
            offset = 0;
            setDragEnabled(true);
        }

        public void setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
        }

        public void setMotionListener(MotionListener l) {
            motionListener = l;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // This centres the text vertically: top is negative and bottom positive, so height
            // 100, top -40 and bottom 10 give a baseline of 65. A null iconText is drawn as an
            // empty string.
            float baseLine = (getMeasuredHeight() - fontMetrics.top - fontMetrics.bottom) / 2f;
            canvas.drawText(iconText == null ? "" : iconText, getMeasuredWidth() / 2, baseLine, textPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // 高度为 AT_MOST 时使用最小高度
            if (heightMode == MeasureSpec.EXACTLY) {
                setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, widthMode), MeasureSpec.makeMeasureSpec(heightSize, heightMode));
            } else {
                setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, widthMode), MeasureSpec.makeMeasureSpec(minHeight, heightMode));
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // While dragging is disabled, every event is consumed and ignored.
            if (dragEnabled) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Raw screen X keeps the delta correct even though the icon is relaid out
                    // under the finger during the drag.
                    downX = event.getRawX();
                    if (motionListener != null) {
                        motionListener.onPress((int) downX);
                    }
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The new offset is clamped to [0, track length]. For example, on a 426px
                    // track an offset of 300 plus a move of 200 gives 426. Moves smaller than the
                    // touch slop never reached onMove but still count here.
                    offset = Math.max(0, Math.min(offset + moveDistance, SlideView.this.getMeasuredWidth() - horizontalMargin * 2 - getMeasuredWidth()));
                    if (motionListener != null) {
                        motionListener.onRelease((int) offset, (int) moveDistance);
                    }
                    downX = 0;
                    moveDistance = 0;
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The delta is always stored but is reported only past the system touch slop,
                    // so small jitters do not move the icon.
                    moveDistance = event.getRawX() - downX;
                    if (Math.abs(moveDistance) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        if (motionListener != null) {
                            motionListener.onMove((int) moveDistance);
                        }
                    }
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancel keeps the committed offset, reports no release, and sends a zero
                    // move so the icon goes back to that offset.
                    downX = 0;
                    moveDistance = 0;
                    if (motionListener != null) {
                        motionListener.onMove(0);
                    }
                    return true;
                } else {
                    // Any other action, such as a secondary pointer going down, is left unhandled.
                    return false;
                }
            } else {
                return true;
            }
        }

    }
}
