package cn.com.jalvimex.biz.core.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Colour tests on a bitmap, sampled on a grid of at most 50 x 50 pixels.
 */
public final class ColorUtils {

    private static final int GRID = 50;
    /** Channel bounds for "black" and "white" pixels. */
    private static final int DARK = 30;
    private static final int LIGHT = 225;

    private ColorUtils() {
    }

    private static int[] sample(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int sx = Math.max(1, w / GRID);
        int sy = Math.max(1, h / GRID);
        int[] out = new int[((w + sx - 1) / sx) * ((h + sy - 1) / sy)];
        int n = 0;
        for (int y = 0; y < h; y += sy) {
            for (int x = 0; x < w; x += sx) {
                out[n++] = bitmap.getPixel(x, y);
            }
        }
        return out;
    }

    /** True when over 90% of the sampled pixels are near black. */
    public static boolean isBitmapBlack(Bitmap bitmap) {
        return share(bitmap, true) > 0.9f;
    }

    /** True when over 90% of the sampled pixels are near white. */
    public static boolean isBitmapWhite(Bitmap bitmap) {
        return share(bitmap, false) > 0.9f;
    }

    private static float share(Bitmap bitmap, boolean dark) {
        if (bitmap == null || bitmap.isRecycled()) {
            return 0f;
        }
        int[] px = sample(bitmap);
        int hit = 0;
        for (int c : px) {
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (dark ? (r < DARK && g < DARK && b < DARK) : (r > LIGHT && g > LIGHT && b > LIGHT)) {
                hit++;
            }
        }
        return px.length == 0 ? 0f : hit / (float) px.length;
    }

    /**
     * The most frequent opaque colour of the sampled pixels (channels rounded to steps of 16), or
     * Color.TRANSPARENT for a missing bitmap or one with no opaque pixel.
     */
    public static int getMostColor(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return Color.TRANSPARENT;
        }
        Map<Integer, Integer> counts = new HashMap<>();
        int best = Color.TRANSPARENT;
        int bestCount = 0;
        for (int c : sample(bitmap)) {
            if (Color.alpha(c) < 128) {
                continue;
            }
            int key = Color.rgb(Color.red(c) & 0xF0, Color.green(c) & 0xF0, Color.blue(c) & 0xF0);
            Integer prev = counts.get(key);
            int count = prev == null ? 1 : prev + 1;
            counts.put(key, count);
            if (count > bestCount) {
                bestCount = count;
                best = key;
            }
        }
        return best;
    }
}
