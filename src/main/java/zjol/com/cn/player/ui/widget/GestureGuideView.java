/*
 * Self-removing gesture hint. On creation it inflates an icon and a title, then moves the icon
 * upward by 200 pixels in repeated passes and removes the whole view from its parent when the
 * animation ends. A touch that reaches the view's intercept step removes the hint at once.
 * Detaching drops the listeners and cancels the animation, so no end callback runs afterwards.
 */
package zjol.com.cn.player.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zjol.com.cn.player.R;

public class GestureGuideView extends LinearLayout {

    private ValueAnimator animator;
    private ImageView iconView;
    private TextView titleView;

    public GestureGuideView(Context context) {
        super(context);
        initView(context);
    }

    public GestureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GestureGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_player_gesture_guide_view, this, true);
        iconView = rootView.findViewById(R.id.iv);
        titleView = rootView.findViewById(R.id.tv);

        // Runs from 0 to -200 over one second; a repeat count of 2 gives three passes, about three
        // seconds in total, before onAnimationEnd.
        animator = ValueAnimator.ofFloat(0, -200);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                iconView.setTranslationY(v);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Ending the animation is the normal way the hint disappears.
                removeFromParent();
            }
        });
        animator.start();
    }

    private void removeFromParent() {
        // Does nothing once the view has no parent, so repeated calls are harmless.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(GestureGuideView.this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Listeners are removed first because cancel would otherwise call onAnimationEnd and
            // try to remove the view again.
            animator.removeAllListeners();
        }
        cancelAnimator();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the animator runs, cancel fires its end listener, which already removes the view;
        // the following removeFromParent then finds no parent.
        cancelAnimator();
        removeFromParent();
        return super.onInterceptTouchEvent(ev);
    }

    public void setTitle(String content){
        titleView.setText(content);
    }
}
