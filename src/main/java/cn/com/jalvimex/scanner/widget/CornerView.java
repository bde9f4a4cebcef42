package cn.com.jalvimex.scanner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One corner mark of the scan frame; its id names which corner (left/right, top/bottom).
 */
public class CornerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerView(Context context) {
        this(context, null);
    }

    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float t = Math.max(2, Math.min(w, h) / 6f);
        String name = getId() == NO_ID ? "" : getResources().getResourceEntryName(getId());
        float x = name.contains("right") ? w - t : 0;
        float y = name.contains("bottom") ? h - t : 0;
        canvas.drawRect(0, y, w, y + t, paint);
        canvas.drawRect(x, 0, x + t, h, paint);
    }
}
