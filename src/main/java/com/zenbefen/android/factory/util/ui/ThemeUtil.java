/*
 * Sets an image or background resource on a view and does nothing when the view is null. The
 * context argument is not read.
 */
package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Sets themed images (null-safe). */
public class ThemeUtil {
	public static void setImageResource(Context context, ImageView view, int resId) {
		if (view != null) view.setImageResource(resId);
	}

	public static void setBackground(Context context, View view, int resId) {
		if (view != null) view.setBackgroundResource(resId);
	}
}
