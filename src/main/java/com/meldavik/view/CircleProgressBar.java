/*
 * Draws a circular progress ring with the current progress number in its centre. Each setProgress
 * call stores the value and schedules a redraw. onDraw then paints a full background ring, a
 * coloured arc whose sweep comes from progress and maxProgress, and the number as text. The colour
 * and maximum setters only store values, so their changes appear on the next redraw.
 */
package com.meldavik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meldavik.phoneface.ui.view.Tools;
import com.meldavik.utils.Logs;

public class CircleProgressBar extends View {

    //最大的进度
    private int maxProgress = 10;

    /**
     * Starts equal to maxProgress, so a view that has not been set draws an arc with zero sweep.
     */
    private int progress = 10;
    private int mTextColor = 0xffffffff;
    private int mCircleColor = 0xff63b8ff;//设置圆弧颜色
    private int mCircleRollColor = Color.parseColor("#0039ff");
    private int mCircleBgColor = Color.parseColor("#55e4eaff");

    /**
     * Last value accepted by setMaxProgress. It starts at 0, so an initial setMaxProgress(0) is
     * ignored and maxProgress stays 10.
     */
    private int mTempMaxProgress;

    private int progressStrokeWidth;   //圆环的宽度

    RectF oval = new RectF();

    Paint paint = new Paint();

    public CircleProgressBar(Context con){
        super(con);
        // The ring is 3dp thick, converted to pixels so it looks the same on screens of any
        // density.
        progressStrokeWidth = Tools.dipToPx(con,3);
        Logs.i("info","dipToPx(context, 3):"+progressStrokeWidth);
    }
    public CircleProgressBar(Context con, AttributeSet attrs) {
        super(con, attrs);
        progressStrokeWidth = Tools.dipToPx(con,3);
        Logs.i("info","dipToPx(context, 3):"+progressStrokeWidth);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Uses the shorter side for both dimensions so the ring stays circular in a view that is
        // not square.
        if(width != height){
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        paint.setAntiAlias(true);
        paint.setColor(mCircleBgColor);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(progressStrokeWidth); // 设置圆环的宽度
        paint.setStyle(Paint.Style.STROKE); // 空心
        // The sweep shrinks as progress rises and uses integer division. Progress 3 of 10 gives
        // 360 - 1080/10 = 252 degrees, progress equal to maxProgress gives 0, and maxProgress 0
        // gives a full 360.
        int newH = width, newW = width;
        //将进度转化为角度
        int angle = maxProgress == 0 ? 360 : 360 - (progress * 360 / maxProgress);

        // The stroke is centred on the oval edge, so the bounds are inset by half the stroke plus
        // 2px to keep it from being clipped; with a 6px stroke the oval runs from 5 to side-5.
        oval.left = (progressStrokeWidth/2)+2; // 左上角x
        oval.top = (progressStrokeWidth/2)+2; // 左上角y
        oval.right = newW-(progressStrokeWidth/2)-2; // 右下角x
        oval.bottom = newH-(progressStrokeWidth/2)-2; // 右下角y

        //先画一个空心的同心圆
        paint.setColor(mCircleBgColor);
        canvas.drawArc(oval, -90, 360, true, paint);

        paint.setStrokeCap(Paint.Cap.ROUND);

        //画一个有颜色的同心圆
        canvas.drawArc(oval, -90, 360, true, paint);

        //画一个有颜色的弧形
        paint.setColor(mCircleColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The arc starts at -90, the top of the circle, and sweeps clockwise by angle.
        canvas.drawArc(oval, -90, angle, false, paint);

        // 画文字
        paint.setStrokeWidth(getContext().getResources().getDisplayMetrics().density);
        String text1 = "";
        String text = text1+progress;  //中间显示的进度数字
        // The text size is a third of the side, and the baseline sits a third of the text size
        // below the centre. For example, side 90 gives size 30 and baseline y 55.
        int textHeight = height / 3;
        paint.setTextSize(textHeight);
        paint.setColor(mTextColor);
        int textWidth = (int) paint.measureText(text, 0, text.length());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawText(text, width / 2 - textWidth / 2, height / 2 + (textHeight / 3), paint);
        paint.setStrokeWidth(1);

        String text2 = "%";
        int textHeight2 = height / 4;
        paint.measureText(text2, 0, text2.length());
        paint.setTextSize(textHeight2);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置圆环的颜色
     *
     * @param mCircleColor
     */
    public void setCircleColor(int mCircleColor) {
        this.mCircleColor = mCircleColor;
    }

    /**
     * 设置滚动圆环的颜色
     *
     * @param mCircleRollColor
     */
    public void setCircleRollColor(int mCircleRollColor) {
        this.mCircleRollColor = mCircleRollColor;
    }

    /**
     * 设置进度最大值
     *
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        if(mTempMaxProgress==maxProgress){
            return;
        }
        mTempMaxProgress=maxProgress;
        this.maxProgress = maxProgress;
    }

    /**
     * 更新设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // invalidate must be called on the UI thread; callers on other threads use
        // setProgressNotInUiThread, which calls postInvalidate.
        this.progress = progress;
        invalidate();
    }

    /**
     * 在非UI线程中设置进度
     *
     * @param progress
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

    /**
     * 设置转圈的文字颜色
     *
     * @param mTextColor
     */
    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }


}
