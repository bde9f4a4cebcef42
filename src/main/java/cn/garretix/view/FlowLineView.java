package cn.garretix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanner line of the AR scan screen: a line that sweeps down the view and starts again at the top.
 */
public class FlowLineView extends View {
    private static final long SWEEP_MS = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long start = -1;

    public FlowLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 200, 255));
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        if (start < 0) {
            start = now;
        }
        float y = getHeight() * ((now - start) % SWEEP_MS) / (float) SWEEP_MS;
        canvas.drawLine(0, y, getWidth(), y, paint);
        postInvalidateOnAnimation();
    }
}
