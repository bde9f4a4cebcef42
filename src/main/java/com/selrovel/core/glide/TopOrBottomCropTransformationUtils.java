/*
 * Static helpers that scale a bitmap to the requested width and keep its top or bottom rows,
 * drawing into a bitmap taken from Glide's BitmapPool. cropTopOrBottom picks the case, builds a
 * scale-and-translate Matrix and passes it to drawBitmapLocked, which draws with the shared
 * drawPaint while holding drawLock. drawLock is a real ReentrantLock only when Build.MODEL is in
 * reentrantLockModels and a no-op NoLock otherwise, so draws are serialized only on those models.
 */
package com.selrovel.core.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TopOrBottomCropTransformationUtils {

    private TopOrBottomCropTransformationUtils(){}

    private static final Paint drawPaint =
            new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;
    private static final int MASK_PAINT_FLAGS =
            PAINT_FLAGS | Paint.ANTI_ALIAS_FLAG;


    private static final Set<String> reentrantLockModels = new HashSet<String>(
            Arrays.asList(
                    "XT1085", "XT1092", "XT1093", "XT1094", "XT1095", "XT1096", "XT1097", "XT1098", "XT1031",
                    "XT1028", "XT937C", "XT1032", "XT1008", "XT1033", "XT1035", "XT1034", "XT939G", "XT1039",
                    "XT1040", "XT1042", "XT1045", "XT1063", "XT1064", "XT1068", "XT1069", "XT1072", "XT1077",
                    "XT1078", "XT1079"));
    /**
     * Chosen once, when the class loads; drawBitmapLocked uses either kind the same way.
     */
    private static final Lock drawLock =
            reentrantLockModels.contains(Build.MODEL) ? new ReentrantLock() : new NoLock();

    private static void drawBitmapLocked(@NonNull Bitmap source, @NonNull Bitmap target, Matrix matrix) {
        drawLock.lock();
        try {
            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(source, matrix, drawPaint);
            // Detaches the target bitmap from the canvas before the lock is released.
            releaseCanvas(canvas);
        } finally {
            drawLock.unlock();
        }
    }

    private static void releaseCanvas(Canvas canvas) {
        canvas.setBitmap(null);
    }

    private static final Paint maskPaint = new Paint(MASK_PAINT_FLAGS);

    static {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * 按宽度缩放后纵向裁剪；cropPosition 为 1 时保留顶部，否则保留底部
     */
    public static Bitmap cropTopOrBottom(@NonNull BitmapPool pool, @NonNull Bitmap inBitmap, int width, int height,int cropPosition,boolean fitToBounds) {
        // Already the requested size: the input comes back as is and no pool bitmap is taken.
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) {
            return inBitmap;
        }

        // Cross-multiplied aspect test, true when the input is wider than the target: 300x100 into
        // 200x200 gives 60000 > 20000. Such images are fit-centered or returned unchanged, never
        // cropped.
        if (inBitmap.getWidth() * height > inBitmap.getHeight() * width  ) {
            if(fitToBounds){
                return TransformationUtils.fitCenter(pool, inBitmap, width, height);
            }else{
                return inBitmap;
            }

        }

        Matrix matrix = new Matrix();
        // Scales by width only; since the input is not wider than the target here, the scaled
        // height is at least the target height.
        float scale = (float)width / inBitmap.getWidth();

        float dx = 0;
        // For top, dy stays 0; otherwise the image moves up by its overflow. Example: 100x300 into
        // 200x200 gives scale 2, scaled height 600 and dy = 200 - 600 = -400 before rounding, so
        // the bottom rows fill the result.
        float dy = cropPosition==1 ? 0 : height - inBitmap.getHeight() * scale;

        // 缩放并四舍五入平移量
        matrix.setScale(scale, scale);
        matrix.postTranslate((int)(dx + 0.5f), (int)(dy + 0.5f));

        // getSafeConfig falls back to ARGB_8888 when the input reports no config.
        Bitmap result = pool.get(width, height, getSafeConfig(inBitmap));
        // Gives the pooled result the input's alpha flag before drawing.
        TransformationUtils.setAlpha(inBitmap, result);
        drawBitmapLocked(inBitmap, result, matrix);
        return result;
    }


    @NonNull
    private static Bitmap.Config getSafeConfig(@NonNull Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * Copies only the hasAlpha flag, no pixels.
     */
    public static void copyHasAlpha(Bitmap source, Bitmap destination) {
        destination.setHasAlpha(source.hasAlpha());
    }

    /**
     * Lock for all other models: lock and unlock do nothing and tryLock always returns true, so
     * drawing never waits.
     */
    private static final class NoLock implements Lock {

        NoLock() {}

        @Override
        public void lock() {
            // do nothing
        }

        @Override
        public void lockInterruptibly() throws InterruptedException {
            // do nothing
        }

        @Override
        public boolean tryLock() {
            return true;
        }

        @Override
        public boolean tryLock(long time, @NonNull TimeUnit unit) throws InterruptedException {
            return true;
        }

        @Override
        public void unlock() {
            // do nothing
        }

        @NonNull
        @Override
        public Condition newCondition() {
            // A lock that never blocks offers no condition to wait on.
            throw new UnsupportedOperationException("Should not be called");
        }
    }
}
