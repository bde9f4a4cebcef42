package com.zenbefen.android.factory.ui.views.blur;

import android.graphics.Bitmap;

/** A blurred copy of a bitmap (box blur of a scaled-down copy), for backgrounds behind a live video. */
public class FastBlurUtil {

	/** scale: how much the picture is shrunk before blurring (2 = half size). */
	public static Bitmap toBlur(Bitmap source, int scale) {
		if (source == null) return null;
		int w = Math.max(1, source.getWidth() / Math.max(1, scale));
		int h = Math.max(1, source.getHeight() / Math.max(1, scale));
		Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
		int[] in = new int[w * h];
		small.getPixels(in, 0, w, 0, 0, w, h);
		int[] out = new int[w * h];
		int r = 4;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, rr = 0, g = 0, b = 0, n = 0;
				for (int dy = -r; dy <= r; dy++) {
					int yy = Math.min(h - 1, Math.max(0, y + dy));
					for (int dx = -r; dx <= r; dx++) {
						int p = in[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
						a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
					}
				}
				out[y * w + x] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
		return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
	}
}
