/*
 * A pull-to-refresh header that inflates its layout into itself, fades in with pull progress, and
 * shows a loading logo plus a text label. Callers drive it in stages: onPull while dragging,
 * startLottieAnim while loading, startTextAnim to slide and fade the label away, and onFinish to
 * hide and stop the logo.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.ui.widget.LoadingLogoView;

public class RefreshHeader extends RelativeLayout {
    private LoadingLogoView mAnimationView;
    private TextView mRefreshTextView;
    private AnimationSet mTextAnimationSet;

    public RefreshHeader(Context context) {
        this(context, null);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this header itself, so the lookups below search
        // the merged children.
        View view = LayoutInflater.from(context).inflate(R.layout.module_biz_layout_refresh_header, this, true);
        mAnimationView = view.findViewById(R.id.anim_refresh);
        mRefreshTextView = view.findViewById(R.id.tv_refresh);
    }

    /**
     * Hides the logo first, then stops its loading animation.
     */
    public void onFinish() {
        showRefreshLottie(false);
        mAnimationView.stopLoadingAnim();
    }

    /**
     * The whole header's alpha follows the pull fraction clamped to 0..1: 0.4 gives 0.4, 1.5 gives
     * 1, and -0.2 is reset to 0.
     */
    public void onPull(float fraction) {
        float alpha;
        if (fraction < 0) {
            fraction = 0f;
        }
        if (fraction > 1) {
            alpha = 1;
        } else {
            alpha = fraction;
        }
        setAlpha(alpha);
    }

    public void setMarginEnd(int end) {
        // The cast requires the logo's parent to supply margin-capable layout params;
        // requestLayout makes the new end margin take effect.
        MarginLayoutParams layoutParams = (MarginLayoutParams) mAnimationView.getLayoutParams();
        layoutParams.setMarginEnd(end);
        mAnimationView.requestLayout();
    }

    public void showRefreshLottie(boolean flag) {
        mAnimationView.setVisibility(flag ? VISIBLE : GONE);
    }

    public void showRefreshText(boolean flag) {
        mRefreshTextView.setVisibility(flag ? VISIBLE : GONE);
    }

    public void startLottieAnim() {
        mAnimationView.startLoadingAnim();
    }

    public void startTextAnim() {
        // Moves the label by half the height difference: a 40px label in a 100px header moves (40
        // - 100) / 2 = -30, which is 30px up.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, (mRefreshTextView.getHeight() - getHeight()) / 2f);
        AlphaAnimation translateAnimationAlpha = new AlphaAnimation(1, 0);
        // Passing true makes both child animations share the set's interpolator.
        mTextAnimationSet = new AnimationSet(true);
        mTextAnimationSet.addAnimation(translateAnimation);
        mTextAnimationSet.addAnimation(translateAnimationAlpha);
        mTextAnimationSet.setDuration(250);
        mTextAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // On end, the set is cleared and the label is hidden, so it stays gone once the
                // fade's transform no longer applies.
                mTextAnimationSet = null;
                showRefreshText(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRefreshTextView.startAnimation(mTextAnimationSet);
    }
}
