package cn.com.jalvimex.biz.core.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that, when started, scrolls once from its start to its end if it is wider than
 * the view, then stays there until reset.
 */
public class MarqueeOnceTextView extends AppCompatTextView {

    /** Scroll speed in dp per second. */
    private static final float SPEED_DP = 40f;

    private ValueAnimator mAnimator;

    public MarqueeOnceTextView(Context context) {
        this(context, null);
    }

    public MarqueeOnceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeOnceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setHorizontallyScrolling(true);
        setEllipsize(null);
    }

    /** The part of the text that does not fit, in px (0 when it fits). */
    private int overflow(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) return 0;
        return Math.max(0, (int) Math.ceil(getPaint().measureText(text)) - available);
    }

    /** How long the scroll of the given text takes, in ms; 0 when the text fits. */
    public int calculateScrollDuration(String text) {
        int distance = overflow(text);
        if (distance == 0) return 0;
        float density = getResources().getDisplayMetrics().density;
        return (int) (distance * 1000 / (SPEED_DP * density));
    }

    public void startMarquee() {
        reset();
        String text = getText() == null ? null : getText().toString();
        int distance = overflow(text);
        if (distance == 0) return;
        mAnimator = ValueAnimator.ofInt(0, distance);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(calculateScrollDuration(text));
        mAnimator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        mAnimator.start();
    }

    public void reset() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        scrollTo(0, 0);
    }

    public void setNowTextColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
