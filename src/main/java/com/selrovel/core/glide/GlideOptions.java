package com.selrovel.core.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
  @NonNull
  @CheckResult
  public GlideOptions sizeMultiplier(float value) {
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean value) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions useAnimationPool(boolean value) {
    return (GlideOptions) super.useAnimationPool(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions onlyRetrieveFromCache(boolean value) {
    return (GlideOptions) super.onlyRetrieveFromCache(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions diskCacheStrategy(DiskCacheStrategy value) {
    return (GlideOptions) super.diskCacheStrategy(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions priority(Priority value) {
    return (GlideOptions) super.priority(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions placeholder(Drawable value) {
    return (GlideOptions) super.placeholder(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions placeholder(int value) {
    return (GlideOptions) super.placeholder(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions fallback(Drawable value) {
    return (GlideOptions) super.fallback(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions fallback(int value) {
    return (GlideOptions) super.fallback(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions error(Drawable value) {
    return (GlideOptions) super.error(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions error(int value) {
    return (GlideOptions) super.error(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions theme(Resources.Theme value) {
    return (GlideOptions) super.theme(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions skipMemoryCache(boolean value) {
    return (GlideOptions) super.skipMemoryCache(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions override(int value0, int value1) {
    return (GlideOptions) super.override(value0, value1);
  }

  @NonNull
  @CheckResult
  public GlideOptions override(int value) {
    return (GlideOptions) super.override(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions signature(Key value) {
    return (GlideOptions) super.signature(value);
  }

  @NonNull
  @CheckResult
  public <Y> GlideOptions set(Option<Y> value0, Y value1) {
    return (GlideOptions) super.set(value0, value1);
  }

  @NonNull
  @CheckResult
  public GlideOptions decode(Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @NonNull
  @CheckResult
  public GlideOptions encodeFormat(Bitmap.CompressFormat value) {
    return (GlideOptions) super.encodeFormat(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions encodeQuality(int value) {
    return (GlideOptions) super.encodeQuality(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions frame(long value) {
    return (GlideOptions) super.frame(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions format(DecodeFormat value) {
    return (GlideOptions) super.format(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  public GlideOptions downsample(DownsampleStrategy value) {
    return (GlideOptions) super.downsample(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions timeout(int value) {
    return (GlideOptions) super.timeout(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @NonNull
  @CheckResult
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @NonNull
  @CheckResult
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @NonNull
  @CheckResult
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @NonNull
  @CheckResult
  public GlideOptions transform(Transformation<Bitmap> value) {
    return (GlideOptions) super.transform(value);
  }

  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @CheckResult
  public GlideOptions transform(Transformation<Bitmap>... value) {
    return (GlideOptions) super.transform(value);
  }

  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @CheckResult
  public GlideOptions transforms(Transformation<Bitmap>... value) {
    return (GlideOptions) super.transforms(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions optionalTransform(Transformation<Bitmap> value) {
    return (GlideOptions) super.optionalTransform(value);
  }

  @NonNull
  @CheckResult
  public <Y> GlideOptions optionalTransform(Class<Y> clazz, Transformation<Y> value1) {
    return (GlideOptions) super.optionalTransform(clazz, value1);
  }

  @NonNull
  @CheckResult
  public <Y> GlideOptions transform(Class<Y> clazz, Transformation<Y> value1) {
    return (GlideOptions) super.transform(clazz, value1);
  }

  @NonNull
  @CheckResult
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @NonNull
  @CheckResult
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  public GlideOptions apply(BaseRequestOptions<?> value) {
    return (GlideOptions) super.apply(value);
  }

  @NonNull
  @CheckResult
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  @NonNull
  @CheckResult
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }
}
