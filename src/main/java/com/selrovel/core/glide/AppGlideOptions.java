/*
 * Builds preset Glide RequestOptions for image loads. Each static factory returns a new
 * RequestOptions that combines a center crop, fit or circle crop with optional corner rounding,
 * blur or border, plus placeholder and error drawables. Each preset also registers a
 * WebpDrawableTransformation through optionalTransform, so animated WebP resources get a crop or
 * fit of their own. In every preset with rounding, blur or a border, that WebP chain leaves the
 * extra step out. Many factories delegate to a more general one with fixed arguments, and no state
 * is shared between calls.
 */
package com.selrovel.core.glide;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.R;
import com.selrovel.core.utils.UIUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AppGlideOptions {

    /**
     * Center-crops first and then rounds the corners with the radius from UIUtils.dp2px(rounded).
     * The crop has to come first so the rounding lands on the final visible bounds; in the other
     * order the crop would cut the rounded corners away.
     */
    public static RequestOptions centerCropRoundedPlaceholders(float rounded, @DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(rounded)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(placeholder)
                .error(error);
    }

    /**
     * Same chain as centerCropRoundedPlaceholders, with the drawable from PH.defaultPlaceholder()
     * used for both the loading state and the failure state.
     */
    public static RequestOptions centerCropRoundedDefault(float rounded) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(rounded)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.defaultPlaceholder())
                .error(PH.defaultPlaceholder());
    }


    /**
     * Delegates with a corner of 6, so centerCropCornerTypeDefault(TOP) rounds only the corners
     * selected by TOP, with radius UIUtils.dp2px(6) and margin 0.
     */
    public static RequestOptions centerCropCornerTypeDefault(RoundedCornersTransformation.CornerType cornerType) {
        return centerCropCorners(cornerType, 6);
    }

    /**
     * Unlike RoundedCorners, RoundedCornersTransformation rounds only the corners that cornerType
     * picks. Its second argument of 0 is the margin, so no inset is added around the cropped
     * image.
     */
    public static RequestOptions centerCropCorners(RoundedCornersTransformation.CornerType cornerType, int corner) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(UIUtils.dp2px(corner), 0, cornerType))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.defaultPlaceholder())
                .error(PH.defaultPlaceholder());
    }

    /**
     * The radius is fixed at 6.0F, which makes this equivalent to centerCropRoundedDefault(6.0F).
     */
    public static RequestOptions centerCropRoundedSixDefault() {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6.0F)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.defaultPlaceholder())
                .error(PH.defaultPlaceholder());
    }

    /**
     * Passes fitToBounds as true.
     */
    public static RequestOptions topOrBottomCropDefault(int position) {
        return topOrBottomCrop(position, true);
    }

    /**
     * Sets no placeholder or error drawable. The TopOrBottomCrop built from position alone runs
     * before the rounding, and a second instance with the same position handles WebP.
     */
    public static RequestOptions topCropRounded(int position, float rounded) {
        return new RequestOptions()
                .transform(new TopOrBottomCrop(position), new RoundedCorners(UIUtils.dp2px(rounded)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new TopOrBottomCrop(position)));
    }


    /**
     * Bitmaps and WebP resources each get their own TopOrBottomCrop built from the same position
     * and fitToBounds, so both paths are cropped the same way.
     */
    public static RequestOptions topOrBottomCrop(int position, boolean fitToBounds) {
        return new RequestOptions()
                .transform(new TopOrBottomCrop(position, fitToBounds))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new TopOrBottomCrop(position, fitToBounds)));
    }

    /**
     * Same as centerCropRoundedSixDefault, except both drawables come from PH.placeholder()
     * instead of PH.defaultPlaceholder().
     */
    public static RequestOptions centerCropPlaceholderRoundedSix() {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6.0F)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.placeholder())
                .error(PH.placeholder());
    }

    /**
     * Crops before blurring so the blur covers only the region that stays visible.
     * BlurTransformation runs with the library's default parameters, and no drawables are set.
     */
    public static RequestOptions blurCenterCrop() {
        return new RequestOptions()
                .transform(new CenterCrop(), new BlurTransformation())
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()));
    }

    /**
     * radius and size go to BlurTransformation as its radius and sampling arguments. For example,
     * (25, 3) downsamples by 3 and then blurs with radius 25.
     */
    public static RequestOptions blurCenterCropSized(int radius, int size) {
        return new RequestOptions()
                .transform(new CenterCrop(), new BlurTransformation(radius, size))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()));
    }

    /**
     * Uses the module's default user avatar mipmap as both the placeholder and the error drawable.
     */
    public static RequestOptions circleAvatarDefault() {
        return circleCropWithPlaceholders(R.mipmap.module_core_ic_default_user_avatar, R.mipmap.module_core_ic_default_user_avatar);
    }

    /**
     * circleCrop() covers bitmap-backed resources and the CircleCrop wrapper covers WebP, so
     * animated images come out circular as well.
     */
    public static RequestOptions circleCropWithPlaceholders(@DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .circleCrop()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                .placeholder(placeholder)
                .error(error);
    }

    public static RequestOptions circleBorderDefault(float borderWidth, @ColorRes int borderColor) {
        return circleBorder(borderWidth, borderColor, R.mipmap.module_core_ic_default_user_avatar, R.mipmap.module_core_ic_default_user_avatar);
    }

    /**
     * borderColor is a color resource id, resolved against the application context when these
     * options are built, so an invalid id throws here rather than during the load. The border
     * width passes through UIUtils.dp2px.
     */
    public static RequestOptions circleBorder(float borderWidth, @ColorRes int borderColor, @DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .transform(new CropCircleWithBorderTransformation(UIUtils.dp2px(borderWidth), ContextCompat.getColor(UIUtils.getApplication(), borderColor)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                .placeholder(placeholder)
                .error(error);
    }

    /**
     * Calls circleBorderDefault(0.5f, R.color.color_ececec), which calls circleBorder with width
     * 0.5f, that color and the avatar mipmap for both drawables.
     */
    public static RequestOptions defaultCircleBorder() {
        return circleBorderDefault(0.5f, R.color.color_ececec);
    }

    public static RequestOptions fitCenterDefault() {
        return fitCenterPlaceholders(PH.defaultPlaceholder(), PH.defaultPlaceholder());
    }

    /**
     * fitCenter() scales the whole image to fit inside the target without cropping, and the
     * FitCenter wrapper does the same for WebP.
     */
    public static RequestOptions fitCenterPlaceholders(@DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .fitCenter()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                .placeholder(placeholder)
                .error(error);
    }

    /**
     * Sets only an error drawable, so the target shows no placeholder while the load is in
     * progress.
     */
    public static RequestOptions fitCenterError(@DrawableRes int error) {
        return new RequestOptions()
                .fitCenter()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                .error(error);
    }

    /**
     * Builds the same chain as fitCenterPlaceholders and fitCenterPlaceholderDefault.
     */
    public static RequestOptions fitCenterPlaceholderPair(@DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .fitCenter()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                .placeholder(placeholder)
                .error(error);
    }

    public static RequestOptions fitCenterRoundedCorners(RoundedCornersTransformation.CornerType cornerType) {
        return fitCenterCornersRounded(cornerType, 6);
    }

    /**
     * The bitmap chain holds only the corner rounding with no FitCenter; FitCenter appears only in
     * the WebP transformation. Both drawables come from PH.placeholder().
     */
    public static RequestOptions fitCenterCornersRounded(RoundedCornersTransformation.CornerType cornerType, int corner) {
        return new RequestOptions()
                .transform(new RoundedCornersTransformation(UIUtils.dp2px(corner), 0, cornerType))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                .placeholder(PH.placeholder())
                .error(PH.placeholder());
    }

    public static RequestOptions fitCenterRoundedDefault(RoundedCornersTransformation.CornerType cornerType) {
        return fitCenterCornersDefault(cornerType, 6);
    }

    /**
     * Same transformations as fitCenterCornersRounded; the only difference is that both drawables
     * come from PH.defaultPlaceholder().
     */
    public static RequestOptions fitCenterCornersDefault(RoundedCornersTransformation.CornerType cornerType, int corner) {
        return new RequestOptions()
                .transform(new RoundedCornersTransformation(UIUtils.dp2px(corner), 0, cornerType))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                .placeholder(PH.defaultPlaceholder())
                .error(PH.defaultPlaceholder());
    }

    /**
     * Gives the same result as fitCenterDefault, by way of fitCenterPlaceholderDefault.
     */
    public static RequestOptions fitCenterDefaultPlaceholder() {
        return fitCenterPlaceholderDefault(PH.defaultPlaceholder(), PH.defaultPlaceholder());
    }

    public static RequestOptions fitCenterPlaceholderDefault(@DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .fitCenter()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                .placeholder(placeholder)
                .error(error);
    }

    /**
     * A plain center crop with no rounding, with both drawables taken from PH.placeholder().
     */
    public static RequestOptions centerCropNoTransitionDefault() {
        return new RequestOptions()
                .centerCrop()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.placeholder())
                .error(PH.placeholder());
    }

    public static RequestOptions centerCropNoTransition(@DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .centerCrop()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(placeholder)
                .error(error);
    }

    /**
     * Same as centerCropNoTransitionDefault, except both drawables come from
     * PH.defaultPlaceholder().
     */
    public static RequestOptions centerCropNoTransitionPlaceholder() {
        return new RequestOptions()
                .centerCrop()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.defaultPlaceholder())
                .error(PH.defaultPlaceholder());
    }

    /**
     * Equivalent to centerCropRoundedPlaceholders(6.0F, placeholder, error).
     */
    public static RequestOptions centerCropRoundedPlaceholdersSix(@DrawableRes int placeholder, @DrawableRes int error) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6.0F)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(placeholder)
                .error(error);
    }

    public static RequestOptions centerCropRoundedPlaceholderDefault(float rounded) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(rounded)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.placeholder())
                .error(PH.placeholder());
    }

    /**
     * Delegates with a corner of 6; this is the PH.placeholder() counterpart of
     * centerCropCornerTypeDefault.
     */
    public static RequestOptions centerCropCornersDefault(RoundedCornersTransformation.CornerType cornerType) {
        return centerCropCornersPlaceholder(cornerType, 6);
    }

    /**
     * Same chain as centerCropCorners, except both drawables come from PH.placeholder().
     */
    public static RequestOptions centerCropCornersPlaceholder(RoundedCornersTransformation.CornerType cornerType, int corner) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(UIUtils.dp2px(corner), 0, cornerType))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(PH.placeholder())
                .error(PH.placeholder());
    }

    /**
     * Sets no placeholder or error drawable, so the target stays empty while loading and after a
     * failure.
     */
    public static RequestOptions centerCropRoundedNoPlaceholder(float rounded) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(rounded)))
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()));
    }


}
