package com.zenbefen.android.factory.util.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/** Rounded-rectangle backgrounds drawn in code. */
public class ShapeUtil {

	/** Fill colour, stroke width and colour, corner radius; the last value is a second fill (pressed look) used when non-zero. */
	public static GradientDrawable getShapeBg(int fillColor, int strokeWidth, int strokeColor, int radius, int pressedColor) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(fillColor);
		if (pressedColor != 0) d.setColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, fillColor}));
		d.setCornerRadius(radius);
		if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
		return d;
	}

	/** An outline in color: stroke width and corner radius. */
	public static GradientDrawable getDrawable(int color, int strokeWidth, int radius) {
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(radius);
		d.setStroke(strokeWidth, color);
		return d;
	}

	/** A filled rounded rectangle. */
	public static GradientDrawable getDrawable(int radius, int color) {
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(radius);
		d.setColor(color);
		return d;
	}
}
