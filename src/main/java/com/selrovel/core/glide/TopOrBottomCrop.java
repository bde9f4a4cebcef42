package com.selrovel.core.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that scales an image to the target width and keeps its top or bottom part.
 * The actual drawing is done by TopOrBottomCropTransformationUtils.cropTopOrBottom.
 */
public class TopOrBottomCrop extends BitmapTransformation {

    private static final String CLASS_ID = "com.selrovel.core.glide.TopOrBottomCrop";
    private static final byte[]CLASS_ID_BYTES = CLASS_ID.getBytes(Key.CHARSET);
    private int cropPosition;
    private boolean fitToBounds;

    /**
     * Defaults fitToBounds to true, so images wider than the target ratio are passed to
     * TransformationUtils.b instead of being returned unchanged.
     */
    public TopOrBottomCrop( int cropPosition) {
        this(cropPosition,true);
    }

    public TopOrBottomCrop(int cropPosition, boolean fitToBounds) {
        this.cropPosition = cropPosition;
        this.fitToBounds = fitToBounds;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TopOrBottomCropTransformationUtils.cropTopOrBottom(pool, toTransform, outWidth, outHeight,cropPosition,fitToBounds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TopOrBottomCrop;
    }

    @Override
    public int hashCode() {
        return -191994116;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CLASS_ID_BYTES);
    }
}
