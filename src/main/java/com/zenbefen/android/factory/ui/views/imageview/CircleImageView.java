/*
 * An image view whose setOval(true) makes RoundedImageView draw its picture clipped to an oval,
 * which is a circle when the view is square.
 */
package com.zenbefen.android.factory.ui.views.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/** A circular image: comment and list avatars. */
public class CircleImageView extends RoundedImageView {
	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOval(true);
	}
}
