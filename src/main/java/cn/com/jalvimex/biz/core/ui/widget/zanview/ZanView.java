/*
 * Shows a two-state toggle built from two stacked ImageViews, ivNotPrise and ivPrise, with one
 * visible at a time and taps on either forwarded to an OnTouchingListener. Callers drive the state
 * through setPrised. When a touch moves it to prised, ivPrise scales in with an overshoot and a
 * ShineView is added over the activity window. setLikeType picks an icon pair from the page type
 * and like type, and loads the prised icon through Glide as a bitmap so Palette can sample a color
 * for the shine. The page type comes from the page_type attribute or setPageType, and it must be
 * set before setLikeType, which reads it.
 */
package cn.com.jalvimex.biz.core.ui.widget.zanview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.utils.ColorUtils;
import cn.com.jalvimex.biz.core.utils.GrayUtil;
import cn.com.jalvimex.biz.core.utils.ThemeManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.glide.GlideApp;

import java.io.File;

/**
 * 点赞/取消点赞动画效果
 */
public class ZanView extends RelativeLayout {
    /** 详情页使用场景（默认）*/
    public static final int PAGE_DETAIL = 1;
    /** 播放器页面使用场景*/
    public static final int PAGE_PLAYER = 2;
    /** 链接使用场景*/
    public static final int PAGE_LINK = 3;
    /** 列表页使用场景*/
    public static final int PAGE_LIST = 4;

    /**
     * Shown while not prised; when hidden it is made INVISIBLE rather than GONE, so it keeps its
     * space in the layout.
     */
    private ImageView ivNotPrise;
    private ImageView ivPrise;
    private AnimationDrawable mAnimationDrawable;
    private boolean mIsPrised;
    /**
     * One of the PAGE_ constants and read only by setLikeType, so changing it has no visible
     * effect until setLikeType runs again.
     */
    private int mPageType;// 调用的位置
    /**
     * Scale-in set from the latest touch, kept so bindView can cancel it when the state flips back
     * to not prised.
     */
    private AnimatorSet mAnimatorSetScale;
    public OnTouchingListener mOnTouchingListener;
    private int mLikeType = 0;// 点赞小图标类型 0为默认点赞，1为蜡烛，2为祈福，3为举杯
    /**
     * Stored and returned for callers; nothing in this class reads it to decide behaviour.
     */
    private boolean mHasShowScoreAnim = false;
    /**
     * Set only when the hosting context implements MainActivityInterface; while null, PAGE_LIST
     * falls back to the bundled select icons.
     */
    private ThemeBean mThemeBean;

    public interface OnTouchingListener {
        void onNotPriseClick(View view);

        void onPrisedClick(View view);
    }

    public ZanView(Context context) {
        this(context, null);
    }

    public ZanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads page_type, defaulting to PAGE_DETAIL, and recycles the TypedArray before initView,
        // since nothing else needs it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZanView);
        mPageType = typedArray.getInteger(R.styleable.ZanView_page_type, PAGE_DETAIL);
        typedArray.recycle();
        initView(context);
    }

    /**
     * Applies mIsPrised to the two images; isTouchingView matters only when moving to prised,
     * where it adds the scale and shine animation.
     */
    private void bindView(boolean isTouchingView) {
        if (mIsPrised) {
            if (isTouchingView) {
                startAnim();
            }
            ivPrise.setVisibility(View.VISIBLE);
            ivNotPrise.setVisibility(View.INVISIBLE);
        } else {
            // Stops a scale-in still running from an earlier touch so it does not keep animating
            // the now hidden ivPrise.
            if (mAnimatorSetScale != null) {
                mAnimatorSetScale.cancel();
            }
            ivNotPrise.setVisibility(View.VISIBLE);
            ivPrise.setVisibility(View.INVISIBLE);
        }
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout is added directly to this RelativeLayout and both
        // images are found as its descendants.
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_biz_widget_zan_view, this, true);
        ivNotPrise = rootView.findViewById(R.id.iv_not_prise);
        ivPrise = rootView.findViewById(R.id.iv_prise);
        // Each image reports its own click, so the callback that fires tells the listener which
        // state was tapped; with no listener set, taps do nothing.
        ivNotPrise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTouchingListener != null) {
                    mOnTouchingListener.onNotPriseClick(v);
                }
            }
        });
        ivPrise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTouchingListener != null) {
                    mOnTouchingListener.onPrisedClick(v);
                }

            }
        });
        GrayUtil.setGrayStyle(ivPrise);
        if (context instanceof MainActivityInterface) {
            mThemeBean = ThemeManager.getInstance().getThemeBean();
        }
    }

    public void setScoreAnim() {
    }

    /**
     * Shared with every ShineView built here; generateImageColor writes smallShineColor
     * asynchronously, so a shine started before Palette finishes uses the earlier value.
     */
    ShineView.ShineParams mShineParams = new ShineView.ShineParams();

    private void shinViewAnim() {
        final ShineView shineView = new ShineView(getContext(), this, ivPrise, mShineParams);
        GrayUtil.setGrayStyle(shineView);
        // The ShineView is sized to the full decor view so it can draw beyond this widget's
        // bounds; with a non-Activity context it is built but never attached.
        if (getContext() instanceof Activity) {
            ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            rootView.addView(shineView, new ViewGroup.LayoutParams(rootView.getWidth(), rootView.getHeight()));
        }
    }

    /**
     * Builds a new set on each call; scaleX and scaleY run together from 0 to 1 over 400 ms, and
     * the overshoot interpolator pushes the scale past 1 before it settles.
     */
    private void startAnim() {
        mAnimatorSetScale = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivPrise, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivPrise, "scaleY", 0f, 1f);
        mAnimatorSetScale.setDuration(400);
        mAnimatorSetScale.setInterpolator(new OvershootInterpolator());
        mAnimatorSetScale.play(scaleX).with(scaleY);
        scaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float fraction = animation.getAnimatedFraction();
                // Halfway through, hides ivNotPrise if it is still shown and the state is still
                // prised, so the old icon drops out as the new one grows.
                if (fraction >= 0.5 && ivNotPrise.getVisibility() == View.VISIBLE && mIsPrised) {
                    ivNotPrise.setVisibility(View.INVISIBLE);
                }
            }
        });
        mAnimatorSetScale.start();

        // The shine starts together with the scale, not after it ends.
        shinViewAnim();
    }


    /**
     * The prised image loads as a bitmap so BitmapRequestListener can pass it to
     * generateImageColor; the other image needs no color and loads normally.
     */
    public void setDrawables(@DrawableRes int bitmapResIdPrise, @DrawableRes int bitmapIdNotPrise) {

        GlideApp.with(getContext()).load(bitmapIdNotPrise).into(ivNotPrise);
        GlideApp.with(getContext()).asBitmap().load(bitmapResIdPrise)
                .listener(new BitmapRequestListener())
                .into(ivPrise);
    }

    public boolean isPrised() {
        return mIsPrised;
    }

    /**
     * Changes the state without animation.
     */
    public void setPrised(boolean prised) {
        setPrised(prised, false);
    }

    /**
     * Pass isTouchingView true only for user-driven changes; it plays the animation when prised
     * becomes true.
     */
    public void setPrised(boolean prised, boolean isTouchingView) {
        mIsPrised = prised;
        bindView(isTouchingView);
    }

    /**
     * Both callbacks return false, so Glide still sets the result or its failure handling on the
     * target; a successful load also triggers color sampling.
     */
    private class BitmapRequestListener implements RequestListener<Bitmap> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            generateImageColor(resource);
            return false;
        }
    }

    /**
     * Palette generates in the background and calls back later. getVibrantColor returns
     * DEFAULT_SHINE_COLOR when there is no vibrant swatch, and that value starts the fallback: a
     * black bitmap gives black, a white one gives white, and anything else uses
     * ColorUtils.getMostColor.
     */
    public void generateImageColor(final Bitmap bitmap) {
        Palette.from(bitmap)
                .generate(new Palette.PaletteAsyncListener() {
                    public void onGenerated(Palette palette) {
                        int shineColor = palette.getVibrantColor(ShineView.DEFAULT_SHINE_COLOR);
                        if (shineColor == ShineView.DEFAULT_SHINE_COLOR) {
                            if (ColorUtils.isBitmapBlack(bitmap)) {
                                shineColor = Color.BLACK;
                            } else if (ColorUtils.isBitmapWhite(bitmap)) {
                                shineColor = Color.WHITE;
                            } else {
                                shineColor = ColorUtils.getMostColor(bitmap);
                            }
                        }
                        mShineParams.smallShineColor = shineColor;
                    }
                });
    }

    public boolean isShowScoreAnim() {
        return mHasShowScoreAnim;
    }

    public int getLikeType() {
        return mLikeType;
    }

    public void setLikeType(int likeType) {
        if (getContext() == null) {
            return;
        }
        // Glide rejects loads for a destroyed Activity, so while the activity is finishing or
        // destroyed the method returns early and leaves mLikeType and the images unchanged.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        mLikeType = likeType;
        int notPrisePic = 0;
        int priseId = 0;
        Object priseUrl = null;
        // Icons are chosen by mPageType, then by mLikeType; any like type other than 1, 2 or 3
        // uses the default pair, and any page type other than PLAYER, LINK or LIST, PAGE_DETAIL
        // included, uses the black normal icons.
        if (mPageType == PAGE_PLAYER) {
            if (mLikeType == 1) {
                notPrisePic = R.mipmap.module_biz_ic_candle_mask_normal;
                priseId = R.mipmap.module_biz_ic_candle_mask_select;
            } else if (mLikeType == 2) {
                notPrisePic = R.mipmap.module_biz_ic_bless_mask_normal;
                priseId = R.mipmap.module_biz_ic_bless_mask_select;
            } else if (mLikeType == 3) {
                notPrisePic = R.mipmap.module_biz_ic_cheers_mask_normal;
                priseId = R.mipmap.module_biz_ic_cheers_mask_select;
            } else {
                notPrisePic = R.mipmap.module_biz_ic_like_mask_normal;
                priseId = R.mipmap.module_biz_ic_like_mask_select;
            }
        } else if (mPageType == PAGE_LINK) {
            if (mLikeType == 1) {
                notPrisePic = R.mipmap.module_biz_ic_candle_white_normal;
                priseId = R.mipmap.module_biz_ic_candle_select;
            } else if (mLikeType == 2) {
                notPrisePic = R.mipmap.module_biz_ic_bless_white_normal;
                priseId = R.mipmap.module_biz_ic_bless_select;
            } else if (mLikeType == 3) {
                notPrisePic = R.mipmap.module_biz_ic_cheers_white_normal;
                priseId = R.mipmap.module_biz_ic_cheers_select;
            } else {
                notPrisePic = R.mipmap.module_biz_ic_like_white_normal;
                priseId = R.mipmap.module_biz_ic_like_select;
            }
        } else if (mPageType == PAGE_LIST) {
            // Only PAGE_LIST can swap the select icon for a theme image, and only when the theme
            // path is non-empty and the file exists; for example, like type 2 with an existing
            // bless path sets priseUrl and leaves priseId at 0.
            if (mLikeType == 1) {
                notPrisePic = R.mipmap.module_biz_ic_candle_gray_normal;
                if (mThemeBean != null && !TextUtils.isEmpty(mThemeBean.getLike_candle_select_image_path()) && new File(mThemeBean.getLike_candle_select_image_path()).exists()) {
                    priseUrl = mThemeBean.getLike_candle_select_image_path();
                } else {
                    priseId = R.mipmap.module_biz_ic_candle_select;
                }
            } else if (mLikeType == 2) {
                notPrisePic = R.mipmap.module_biz_ic_bless_gray_normal;
                if (mThemeBean != null && !TextUtils.isEmpty(mThemeBean.getLike_bless_select_image_path()) && new File(mThemeBean.getLike_bless_select_image_path()).exists()) {
                    priseUrl = mThemeBean.getLike_bless_select_image_path();
                } else {
                    priseId = R.mipmap.module_biz_ic_bless_select;
                }
            } else if (mLikeType == 3) {
                notPrisePic = R.mipmap.module_biz_ic_cheers_gray_normal;
                if (mThemeBean != null && !TextUtils.isEmpty(mThemeBean.getLike_cheers_select_image_path()) && new File(mThemeBean.getLike_cheers_select_image_path()).exists()) {
                    priseUrl = mThemeBean.getLike_cheers_select_image_path();
                } else {
                    priseId = R.mipmap.module_biz_ic_cheers_select;
                }
            } else {
                notPrisePic = R.mipmap.module_biz_ic_like_gray_normal;
                if (mThemeBean != null && !TextUtils.isEmpty(mThemeBean.getLike_default_select_image_path()) && new File(mThemeBean.getLike_default_select_image_path()).exists()) {
                    priseUrl = mThemeBean.getLike_default_select_image_path();
                } else {
                    priseId = R.mipmap.module_biz_ic_like_select;
                }
            }
        } else {
            if (mLikeType == 1) {
                notPrisePic = R.mipmap.module_biz_ic_candle_black_normal;
                priseId = R.mipmap.module_biz_ic_candle_select;
            } else if (mLikeType == 2) {
                notPrisePic = R.mipmap.module_biz_ic_bless_black_normal;
                priseId = R.mipmap.module_biz_ic_bless_select;
            } else if (mLikeType == 3) {
                notPrisePic = R.mipmap.module_biz_ic_cheers_black_normal;
                priseId = R.mipmap.module_biz_ic_cheers_select;
            } else {
                notPrisePic = R.mipmap.module_biz_ic_like_black_normal;
                priseId = R.mipmap.module_biz_ic_like_select;
            }
        }

        ivNotPrise.setImageResource(notPrisePic);
        // priseUrl is either null or a String path, so the empty check loads the theme file when
        // set and the bundled priseId otherwise; both go through the bitmap listener that recolors
        // the shine.
        GlideApp.with(getContext()).asBitmap().load(TextUtils.isEmpty((CharSequence) priseUrl) ? priseId : priseUrl)
                .listener(new BitmapRequestListener())
                .into(ivPrise);
    }

    public void setHasShowScoreAnim(boolean hasShowScoreAnim) {
        mHasShowScoreAnim = hasShowScoreAnim;
    }

    public boolean hasShowScoreAnim() {
        return mHasShowScoreAnim;
    }

    public void setOnTouchingListener(OnTouchingListener onTouchingListener) {
        mOnTouchingListener = onTouchingListener;
    }

    /**
     * Does not reload the icons; call setLikeType afterwards so the new page type shows.
     */
    public void setPageType(int pageType) {
        mPageType = pageType;
    }
}
