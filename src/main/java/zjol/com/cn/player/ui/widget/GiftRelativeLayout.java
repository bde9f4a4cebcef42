/*
 * Gift animation layer driven by taps. Each addGift call places a grayed icon at the bottom
 * centre, pops it in from half size, and sends it along a random cubic Bézier path from the last
 * recorded touch point to a random spot near the top, fading it out on the way. The touch listener
 * only records coordinates, and addGift uses whichever point was recorded last. likeType picks one
 * of the four icons, and onMeasure caches the width that bounds the random points.
 */
package zjol.com.cn.player.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.utils.GrayUtil;

import zjol.com.cn.player.R;

public class GiftRelativeLayout extends RelativeLayout {
    private float touchX;
    private float touchY;

    RelativeLayout.LayoutParams iconParams;
    /**
     * Indexed by likeType; addGift wraps any value of 4 or more back to 0.
     */
    private Drawable[] drawables = new Drawable[4];
    private int width;
    private int height;
    private int likeType;

    public GiftRelativeLayout(Context context) {
        super(context);
        initViews();
    }

    public GiftRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        drawables[0] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_ic_like_mask_select);
        drawables[1] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_ic_candle_mask_select);
        drawables[2] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_ic_bless_mask_select);
        drawables[3] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_ic_cheers_mask_select);
        // 200 by 200 pixel icons anchored at the bottom centre; every added ImageView shares this
        // one params object.
        iconParams = new LayoutParams(200, 200);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = event.getX();
                touchY = event.getY();
                // Returning false leaves the event unconsumed, so this listener only records the
                // position.
                return false;
            }
        });
    }

    private void floatAway(final ImageView iv) {
        PointF startP = new PointF(touchX, touchY);
        // The end point lies in the left two thirds of the width and within 50 pixels of the top;
        // for example, a width of 900 gives x in [0, 600).
        PointF endP = new PointF((float) (Math.random() * width * 2 / 3), (float) (Math.random() * 50));

        // Two fresh random control points are drawn for each gift, so each icon follows its own
        // curve.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new GiftEvaluator(getPointF(), getPointF()), startP, endP);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                iv.setX(pointF.x);
                iv.setY(pointF.y);
                // Alpha falls linearly from 1 at the start to 0 on arrival, where the end listener
                // removes the icon.
                iv.setAlpha(1.0f - animation.getAnimatedFraction());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                GiftRelativeLayout.this.removeView(iv);
            }
        });
        valueAnimator.setDuration(2000);
        valueAnimator.start();
    }

    private void popIn(ImageView iv) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv, View.SCALE_X, 0.5f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv, View.SCALE_Y, 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // Half a second of linear scaling from 0.5 to 1 runs alongside the two-second flight.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setTarget(iv);
        animatorSet.start();
    }

    public class GiftEvaluator implements TypeEvaluator<PointF> {

        PointF startPoint;
        PointF controlPoint;


        public GiftEvaluator(PointF startPoint, PointF controlPoint) {
            this.startPoint = startPoint;
            this.controlPoint = controlPoint;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            // Cubic Bézier (1-t)^3·P0 + 3t(1-t)^2·P1 + 3t^2(1-t)·P2 + t^3·P3, with P0 the start
            // value, P1 startPoint, P2 controlPoint and P3 the end value. At fraction 0 it returns
            // the start and at 1 the end, truncated to whole pixels.
            int i = (int) (startValue.x * Math.pow(1 - fraction, 3) + 3 * startPoint.x * fraction * Math.pow(1 - fraction, 2) +
                    3 * controlPoint.x * Math.pow(fraction, 2) * (1 - fraction) + endValue.x * Math.pow(fraction, 3));
            int j = (int) (startValue.y * Math.pow(1 - fraction, 3) + 3 * startPoint.y * fraction * Math.pow(1 - fraction, 2) +
                    3 * controlPoint.y * Math.pow(fraction, 2) * (1 - fraction) + endValue.y * Math.pow(fraction, 3));
            return new PointF(i, j);
        }
    }


    private PointF getPointF() {
        PointF pointF = new PointF();
        pointF.x = (float) (Math.random() * width);
        // Control points span the full width and the part above three quarters of the touch
        // height; for example, a touchY of 800 gives y in [0, 600).
        pointF.y = (float) (Math.random() * touchY * 3 / 4);
        return pointF;
    }

    public void addGift() {
        // Types at or past the array length fall back to the first icon.
        if (likeType >= drawables.length) {
            likeType = 0;
        }
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(drawables[likeType]);
        iv.setLayoutParams(iconParams);
        addView(iv);
        //转成灰色
        GrayUtil.setGrayStyle(iv);
        // The pop-in scale and the flight animation start together, and the flight's end removes
        // the icon.
        popIn(iv);
        floatAway(iv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cached width bounds the random x values in floatAway and getPointF.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

}
