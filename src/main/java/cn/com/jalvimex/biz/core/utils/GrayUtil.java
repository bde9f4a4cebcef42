/*
 * Makes a view render in grey by giving it a hardware layer whose paint applies a zero-saturation
 * colour matrix. Colour comes back when the layer is dropped. Both methods do nothing when the
 * view is null.
 */
package cn.com.jalvimex.biz.core.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Black-and-white mode: draws a view (and its children) through a zero-saturation layer, or back
 * in colour.
 */
public final class GrayUtil {

    private GrayUtil() {
    }

    public static void setGrayStyle(View view) {
        if (view == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public static void setColorStyle(View view) {
        if (view == null) {
            return;
        }
        // With no layer type, the layer paint and its grey filter no longer apply.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
