package com.zenbefen.android.factory.base;

import android.app.Application;

/**
 * The module's application. When the host app runs another Application class, getInstance()
 * answers the running application, so the module's helpers always have a context.
 */
public class BaseApplication extends Application {
	private static Application instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static Application getInstance() {
		if (instance == null) {
			try {
				instance = (Application) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null);
			} catch (Exception e) {
				return null;
			}
		}
		return instance;
	}
}
