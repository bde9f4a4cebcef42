package com.zenbefen.android.factory.popupwindow;

import android.content.Context;

import com.zenbefen.android.factory.tencentlive.popupwindos.SpotFunctionWindow;

/** The XingXiu host's function menu (beauty, camera, mirror, mute): the spot host menu. */
public class XXHostFunctionWindow extends SpotFunctionWindow {
	/** horizontal: opened from the landscape top bar (else from the portrait bottom bar). */
	public XXHostFunctionWindow(Context context, boolean horizontal) {
		super(context, 0, 0);
	}
}
