package com.selrovel.core.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Contains all public methods from {@link RequestBuilder<TranscodeType>}, all options from
 * {@link com.bumptech.glide.request.RequestOptions} and all generated options from
 * {@link com.bumptech.glide.annotation.GlideOption} in annotated methods in
 * {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * <p>Generated code, do not modify.
 *
 * @see RequestBuilder<TranscodeType>
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings({
    "unused",
    "deprecation"
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager ,transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(float value) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean value) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean value) {
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(Priority value) {
    return (GlideRequest<TranscodeType>) super.priority(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(Drawable value) {
    return (GlideRequest<TranscodeType>) super.placeholder(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(int value) {
    return (GlideRequest<TranscodeType>) super.placeholder(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(Drawable value) {
    return (GlideRequest<TranscodeType>) super.fallback(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(int value) {
    return (GlideRequest<TranscodeType>) super.fallback(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(Drawable value) {
    return (GlideRequest<TranscodeType>) super.error(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(int value) {
    return (GlideRequest<TranscodeType>) super.error(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> theme(Resources.Theme value) {
    return (GlideRequest<TranscodeType>) super.theme(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean value) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int value0, int value1) {
    return (GlideRequest<TranscodeType>) super.override(value0, value1);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int value) {
    return (GlideRequest<TranscodeType>) super.override(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(Key value) {
    return (GlideRequest<TranscodeType>) super.signature(value);
  }

  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> set(Option<Y> value0, Y value1) {
    return (GlideRequest<TranscodeType>) super.set(value0, value1);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decode(Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat value) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frame(long value) {
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> format(DecodeFormat value) {
    return (GlideRequest<TranscodeType>) super.format(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy value) {
    return (GlideRequest<TranscodeType>) super.downsample(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> timeout(int value) {
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> value) {
    return (GlideRequest<TranscodeType>) super.transform(value);
  }

  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... value) {
    return (GlideRequest<TranscodeType>) super.transform(value);
  }

  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... value) {
    return (GlideRequest<TranscodeType>) super.transforms(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> value) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(value);
  }

  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> clazz, Transformation<Y> value1) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, value1);
  }

  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> transform(Class<Y> clazz, Transformation<Y> value1) {
    return (GlideRequest<TranscodeType>) super.transform(clazz, value1);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> value) {
    return (GlideRequest<TranscodeType>) super.apply(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> value) {
    return (GlideRequest<TranscodeType>) super.transition(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> value) {
    return (GlideRequest<TranscodeType>) super.listener(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> value) {
    return (GlideRequest<TranscodeType>) super.addListener(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> value) {
    return (GlideRequest<TranscodeType>) super.error(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(Object value) {
    return (GlideRequest<TranscodeType>) super.error(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> value) {
    return (GlideRequest<TranscodeType>) super.thumbnail(value);
  }

  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... value) {
    return (GlideRequest<TranscodeType>) super.thumbnail(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> value) {
    return (GlideRequest<TranscodeType>) super.thumbnail(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(float value) {
    return (GlideRequest<TranscodeType>) super.thumbnail(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(Object value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(Bitmap value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(Drawable value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(String value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(Uri value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(File value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(Integer value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(URL value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(byte[] value) {
    return (GlideRequest<TranscodeType>) super.load(value);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
