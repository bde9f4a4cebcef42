package com.zenbefen.android.factory.util;

import android.graphics.drawable.GradientDrawable;

public class ViewBackGroundUtil {
	/** Rounded rectangle: corner radius, fill colour, stroke width, stroke colour. */
	public static GradientDrawable myCustomShape(int radius, int fillColor, int strokeWidth, int strokeColor) {
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(radius);
		d.setColor(fillColor);
		if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
		return d;
	}
}
