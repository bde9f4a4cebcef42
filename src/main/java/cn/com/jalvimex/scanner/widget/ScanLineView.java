package cn.com.jalvimex.scanner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The moving scan line: a bar (style 0) or a grid band (other styles) that sweeps down the frame,
 * moving speed pixels a frame.
 */
public class ScanLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int speed = 4;
    private float offset;

    public ScanLineView(Context context) {
        this(context, null);
    }

    public ScanLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (h <= 0) return;
        offset = (offset + speed) % h;
        if (style == 0) {
            canvas.drawRect(0, offset, w, offset + 4, paint);
        } else {
            for (float y = Math.max(0, offset - h / 4f); y <= offset; y += 12) {
                canvas.drawLine(0, y, w, y, paint);
            }
        }
        postInvalidateOnAnimation();
    }
}
