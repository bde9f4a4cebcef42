/*
 * Draws a vertical column of index entries and turns touches on it into selection callbacks. XML
 * attributes fix the text sizes, colors, capped item height and bubble radius. onMeasure shrinks
 * the height to fit the entries, and onSizeChanged splits the real height into equal slots. onDraw
 * and onTouchEvent both use those slots. While a finger is down, the touched entry is repeated
 * inside a filled circle at the left, and the listener hears every press, move and release.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryIndexBar extends View {
    private Paint textPaint; // A-Z字母的Paint
    private Paint tipTextPaint; // 圆圈里的字母的Paint
    private Paint tipBgPaint; // 圆圈的Paint
    private List<String> data = new ArrayList<>();
    /**
     * This gap is kept above the first slot and below the last one, and it counts in the measured
     * height, the slot size, drawing and touch mapping alike.
     */
    private final int topPadding = UIUtils.dp2px(6);

    private int textSize; // A-Z字母文字大小
    private int textColor; // A-Z字母文字颜色
    private int itemHeight; // 每一项的高度

    private int tipTextSize; // 圆圈里的字母文字大小
    private int tipTextColor;  // 圆圈里的字母文字颜色
    private int tipBgColor; // 圆圈的背景色
    private int tipRadius; // 圆圈的半径

    public CountryIndexBar(Context context) {
        this(context, null);
    }

    public CountryIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
        // The default of 11 is read as pixels, while the other size defaults are converted from
        // dp.
        textSize = (int) t.getDimension(R.styleable.IndexBar_indexBarTextSize, 11);
        textColor = t.getColor(R.styleable.IndexBar_indexBarTextColor, ContextCompat.getColor(context, R.color.color_main));
        itemHeight = (int) t.getDimension(R.styleable.IndexBar_indexBarItemHeight, UIUtils.dp2px(16));

        tipTextColor = t.getColor(R.styleable.IndexBar_indexBarTipTextColor, Color.WHITE);
        tipTextSize = (int) t.getDimension(R.styleable.IndexBar_indexBarTipTextSize, UIUtils.dp2px(14));
        tipBgColor = t.getColor(R.styleable.IndexBar_indexBarTipBgColor, ContextCompat.getColor(context, R.color.color_main));
        tipRadius = (int) t.getDimension(R.styleable.IndexBar_indexBarTipRadius, UIUtils.dp2px(12));
        // All values are copied out before the array is released, and no setters change them
        // afterwards, so the paints built next keep them for the view's life.
        t.recycle();
        initPaint();
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);// 抗锯齿
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER); // 文字的对齐方式
        tipTextPaint = new Paint();
        tipTextPaint.setAntiAlias(true);
        tipTextPaint.setTextSize(tipTextSize);
        tipTextPaint.setColor(tipTextColor);
        tipTextPaint.setTextAlign(Paint.Align.CENTER);
        tipBgPaint = new Paint();
        tipBgPaint.setAntiAlias(true);
        tipBgPaint.setColor(tipBgColor);
    }

    /**
     * Slot height actually used for drawing and touch, derived from the view height. itemHeight
     * only caps the measured height. This stays 0 until onSizeChanged runs with non-empty data
     * (setData runs it too).
     */
    private int itemSizePx;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (data != null && !data.isEmpty()) {
            // Integer division: a 1284 px height with no view padding, an 18 px topPadding and 26
            // entries gives (1284 - 36) / 26 = 48 px per slot, and any remainder is left unused at
            // the bottom.
            itemSizePx = (h - getPaddingTop() - getPaddingBottom() - topPadding * 2) / data.size();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        for (int i = 0; i < data.size(); i++) {
            String text = data.get(i);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

            // Entries are centered on x = 2 * tipRadius + 10dp, right of the bubble; since top is
            // negative, (itemSizePx - bottom - top) / 2 centers the glyphs, e.g. a 48 px slot with
            // top -30 and bottom 8 puts the baseline 35 px below the slot top.
            canvas.drawText(text, (float) tipRadius*2 + UIUtils.dp2px(10),(float) topPadding +paddingTop+ itemSizePx * i + (int) ((itemSizePx - fontMetrics.bottom - fontMetrics.top) / 2), textPaint);
            if (pressed && selectedIndex == i) {
                // The bubble is centered on x = tipRadius, level with the middle of the pressed
                // slot, and the same entry is drawn over it in the tip paint.
                canvas.drawCircle((float) tipRadius,(float) topPadding + paddingTop + itemSizePx * (i + 0.5f),(float) tipRadius, tipBgPaint);
                Paint.FontMetrics tipFontMetrics = tipTextPaint.getFontMetrics();
                canvas.drawText(text, tipRadius,topPadding + paddingTop + itemSizePx * i + (int) ((itemSizePx - tipFontMetrics.bottom - tipFontMetrics.top) / 2), tipTextPaint);
            }
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec mode is ignored: width is the spec size as given, and the spec size only caps
        // the height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int newHeight = height;

        if (data != null && !data.isEmpty()) {
            // With 26 entries, 48 px items, no view padding and an 18 px topPadding this asks for
            // 26 * 48 + 36 = 1284 px, kept only when the parent offers at least that much.
            newHeight = Math.min(height, itemHeight * data.size() + getPaddingTop() + getPaddingBottom() + topPadding * 2);
        }
        setMeasuredDimension(width, newHeight);
    }

    private OnIndexPressedListener indexPressedListener;
    private boolean pressed;
    private int selectedIndex;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // DOWN and MOVE both select, and every move event reports the current slot again, even
            // when it has not changed.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Float division, so a zero itemSizePx gives infinity or NaN instead of an
                // exception. The slots start below topPadding, as onDraw draws them. Clamping maps
                // touches above or below the bar onto the first or last entry.
                int index = (int) ((event.getY() - getPaddingTop() - topPadding) / itemSizePx);
                if (index < 0) {
                    index = 0;
                } else if (index >= data.size()) {
                    index = data.size() - 1;
                }
                // After clamping, this fails only for empty data; then no state changes and no
                // callback runs.
                if (index > -1 && index < data.size()) {
                    pressed = true;
                    selectedIndex = index;
                    invalidate();
                    if (indexPressedListener != null) {
                        indexPressedListener.onIndexPressed(index, data.get(index));
                    }
                }
                break;
            // Any other action, UP and CANCEL included, ends the press: the bubble is cleared and
            // onPressUp fires, even when the data is empty.
            default:
                pressed = false;
                invalidate();
                if (indexPressedListener != null) {
                    indexPressedListener.onPressUp();
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setData(List<String> data) {
        // The list is stored as given and drawn in order, top to bottom. The slots follow the new
        // size at once, and the height is measured again for it (a new height resizes them).
        this.data = data;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    public void setOnIndexPressedListener(OnIndexPressedListener listener) {
        indexPressedListener = listener;
    }

    /**
     * onIndexPressed gets the slot index and its text on each down or move; onPressUp follows on
     * release or cancel.
     */
    public interface OnIndexPressedListener {
        void onIndexPressed(int index, String text);
        void onPressUp();
    }
}
