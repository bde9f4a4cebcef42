/*
 * Two-image toggle that shows an unfocused icon for state 0 and a focused icon for any other
 * state, or hides itself entirely. setState stores the state and hidden flag and drives
 * updateVisibility. When asked to animate into the focused state, it shows the focused icon and
 * then shrinks it to nothing over half a second before setting it GONE. Taps on either icon are
 * throttled by ClickTracker and forwarded to OnFocusClickListener as onNotFocusClick or
 * onFocusedClick.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

public class FocusView extends RelativeLayout {

    ImageView notFocusView; // 默认
    ImageView focusedView; // 点亮时

    private int state; // 状态
    private boolean hidden; // 隐藏

    private OnFocusClickListener clickListener;

    private ScaleAnimation hideAnimation; // 隐藏的scale动画

    public FocusView(Context context) {
        super(context);
        initView(context);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void updateVisibility(boolean animate) {
        if (hidden) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Only 0 counts as unfocused; any other value takes the focused branch.
            if (state == 0) {
                notFocusView.setVisibility(VISIBLE);
                focusedView.setVisibility(GONE);
            } else {
                notFocusView.setVisibility(GONE);
                if (animate) {
                    focusedView.setVisibility(VISIBLE);
                    animateHide(focusedView);
                } else {
                    // Without animation, the focused icon is hidden at once unless a shrink is
                    // still running, in which case the shrink's end callback hides it.
                    if (hideAnimation == null) {
                        focusedView.setVisibility(GONE);
                    }
                }
            }
        }
    }

    private void bindClickListeners() {
        notFocusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickTracker reports as too fast are dropped before reaching the
                // listener.
                if (ClickTracker.isFastClick()) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onNotFocusClick(v);
                }
            }
        });
        focusedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onFocusedClick(v);
                }
            }
        });
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_player_widget_focus_view, this, true);
        notFocusView = rootView.findViewById(R.id.iv_not_focus);
        focusedView = rootView.findViewById(R.id.iv_focused);
        // Starts in the visible, unfocused state without animation, before the click listeners are
        // bound.
        setState(0, false, false);
        bindClickListeners();
    }

    private void animateHide(final ImageView imageView) {
        // Scales from full size to zero on both axes around the view's centre.
        hideAnimation = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideAnimation.setDuration(500);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(GONE);
                // Clearing the field tells updateVisibility that no shrink is in progress.
                hideAnimation = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(hideAnimation);
    }

    /**
     * The third argument plays the shrink only when the new state is focused and not hidden.
     */
    public void setState(int state, boolean hidden, boolean repeat) {
        this.state = state;
        this.hidden = hidden;
        updateVisibility(repeat);
    }

    public void setOnFocusClickListener(OnFocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnFocusClickListener {
        void onNotFocusClick(View view);

        void onFocusedClick(View view);
    }
}
