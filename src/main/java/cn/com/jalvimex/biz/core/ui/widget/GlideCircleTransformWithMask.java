/*
 * Glide transformation that circle-crops the bitmap with Glide's helper, then paints a filled
 * circle of the mask colour over it. equals, hashCode and updateDiskCacheKey all depend on the
 * colour, so Glide keeps separate cached results per mask colour.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an avatar to a circle and lays a circle of the mask colour over it (a dimmed avatar for
 * an account that can no longer be picked).
 */
public class GlideCircleTransformWithMask extends BitmapTransformation {

    /**
     * Fixed id, mixed with the colour into hashCode and the disk cache key.
     */
    private static final String ID = "cn.com.jalvimex.biz.core.ui.widget.GlideCircleTransformWithMask";

    @ColorInt
    private final int mMaskColor;

    public GlideCircleTransformWithMask(@ColorInt int maskColor) {
        mMaskColor = maskColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // Drawing needs a mutable bitmap, so an immutable crop is first copied as ARGB_8888.
        Bitmap result = circle.isMutable() ? circle : circle.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mMaskColor);
        // The radius is half the shorter side, as in the crop, so the mask covers the circle; a
        // translucent colour dims the avatar and an opaque one hides it.
        float r = Math.min(result.getWidth(), result.getHeight()) / 2f;
        canvas.drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, r, paint);
        // Detaches the canvas from the bitmap before the bitmap is returned to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransformWithMask && ((GlideCircleTransformWithMask) o).mMaskColor == mMaskColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mMaskColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mMaskColor).getBytes(Charset.forName("UTF-8")));
    }
}
