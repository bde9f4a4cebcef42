/*
 * Glide bitmap transformation that scales an image to the target width and keeps either its top or
 * its bottom, handing the pixel work to TopOrBottomCropTransformationUtils.cropTopOrBottom. Its
 * two settings, cropPosition and fitToBounds, feed equals, hashCode and the disk cache key
 * together, so instances with equal settings share cached results.
 */
package com.selrovel.core.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class TopOrBottomCrop extends BitmapTransformation {

    private static final String CLASS_ID = "com.selrovel.core.glide.TopOrBottomCrop";
    /**
     * Fed into every disk cache key so entries made by this transformation are kept apart from
     * those of other transformations.
     */
    private static final byte[]CLASS_ID_BYTES = CLASS_ID.getBytes(Key.CHARSET);
    private int cropPosition;
    private boolean fitToBounds;

    public TopOrBottomCrop( int cropPosition) {
        // Defaults fitToBounds to true, so images wider than the target are fit-centered rather
        // than returned unchanged.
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
        return o instanceof TopOrBottomCrop && ((TopOrBottomCrop) o).cropPosition == cropPosition
                && ((TopOrBottomCrop) o).fitToBounds == fitToBounds;
    }

    @Override
    public int hashCode() {
        // Mixes both fields that equals compares, so equal instances get equal hash codes.
        return 31 * (31 * -191994116 + cropPosition) + (fitToBounds ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CLASS_ID_BYTES);
        // Five bytes: the four-byte int cropPosition, then one byte for fitToBounds.
        messageDigest.update(ByteBuffer.allocate(5).putInt(cropPosition).put((byte) (fitToBounds ? 1 : 0)).array());
    }
}
