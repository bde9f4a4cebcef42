/*
 * Shared machinery for subclasses that move views along curves and fade them out. Subclasses call
 * ensureAnimators, build an AnimatorSet per view and wrap it in AnimationEndListener, which
 * registers the set and, when it ends, removes both the view and the set. CurveUpdateLister moves
 * a view to each evaluated PointF. Attaching to a window creates the animator list and detaching
 * cancels everything and drops the list. measuredWidth and measuredHeight cache the last measured
 * size for path calculations.
 */
package zjol.com.cn.player.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.bean.PictureInfo;

public abstract class AnimationLayout extends FrameLayout implements IAnimationLayout {

    protected int curveDuration = 1200; // 曲线动画时长
    protected int cycleDuration = 3000; // 动画周期

    protected int measuredWidth; // 宽度
    protected int measuredHeight; // 高度

    protected List<AnimatorSet> animators; // 动画集合

    protected boolean loop = false;

    public AnimationLayout(@NonNull Context context) {
        this(context, null);
    }

    public AnimationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void cancelAnimations() {
        removeAllViews();
        if (animators != null) {
            for (AnimatorSet animatorSet : animators) {
                // Listeners are cleared before cancel because cancel triggers onAnimationEnd, and
                // AnimationEndListener would then remove entries from the list being iterated.
                animatorSet.getListeners().clear();
                animatorSet.cancel();
            }
            animators.clear();
            // Dropping the list means ensureAnimators must run again before any new
            // AnimationEndListener is built.
            animators = null;
        }
    }

    /**
     * 获取图片的属性
     *
     * @param id 图片id
     * @return 图片的信息
     */
    public PictureInfo getPictureInfo(@DrawableRes int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the resource's pixel size into outWidth and outHeight without
        // allocating pixels. decodeResource then normally returns null, and the recycle block only
        // guards the case where a bitmap comes back.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), id, options);
        int width = options.outWidth;
        int height = options.outHeight;
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new PictureInfo(id, width, height);
    }

    protected void ensureAnimators() {
        if (animators == null) {
            animators = new ArrayList<>();
        }
    }

    /**
     * The constructor adds the set to animators, so animators must be non-null by then; call
     * ensureAnimators first.
     */
    protected class AnimationEndListener extends AnimatorListenerAdapter {
        private final AnimatorSet animatorSet;
        private View view;

        protected AnimationEndListener(View view, AnimatorSet animatorSet) {
            this.view = view;
            this.animatorSet = animatorSet;
            animators.add(animatorSet);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removes the flying view once its set ends and unregisters the set, so finished
            // animations leave nothing behind.
            removeView(view);
            animators.remove(animatorSet);
            view = null;
        }
    }

    protected class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {

        private final View target;

        protected CurveUpdateLister(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            float animatedFraction = animation.getAnimatedFraction();
            // Fading starts after the curve's share of the cycle. With 1200 and 3000, d is 0.4, so
            // at fraction 0.7 alpha is 0.3 / 0.6 = 0.5, and it reaches 0 at the end.
            float d = (float) curveDuration / cycleDuration;
            if (animatedFraction > d) {
                float alpha = (1f - animatedFraction) / (1f - d);
                target.setAlpha(alpha);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureAnimators();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for subclasses to compute paths; the cache is refreshed again in onSizeChanged.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }
}
