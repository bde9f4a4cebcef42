package com.zenbefen.android.factory.views;

import android.content.Context;
import android.view.View;

import com.zenbefen.android.factory.tencentlive.helper.LiveLoading;

/** The XingXiu host's "starting the live" overlay (a scrolling loading strip). */
public class ModXXLiveLoading extends LiveLoading {
	public ModXXLiveLoading(Context context, View view_root) {
		super(context, view_root);
	}
}
