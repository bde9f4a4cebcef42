package com.zenbefen.android.factory.util.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The status bar colour of a screen (its tintManager), and full-screen switching for landscape play. */
public class SystemBarTintUtil {
	private final Activity activity;

	public SystemBarTintUtil(Activity activity) {
		this.activity = activity;
	}

	public void setStatusBarTintColor(int color) {
		activity.getWindow().setStatusBarColor(color);
	}

	/** enabled: the normal status bar (portrait); else full screen (landscape), view fills the screen. */
	public static void enabledSystemBarTintManager(SystemBarTintUtil tint, Activity activity, View view, boolean enabled) {
		if (activity == null) return;
		Window window = activity.getWindow();
		if (enabled) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (view != null) view.requestLayout();
	}
}
