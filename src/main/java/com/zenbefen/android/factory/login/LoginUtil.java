package com.zenbefen.android.factory.login;

import android.content.Context;
import android.text.TextUtils;

import com.zenbefen.android.factory.variable.Variable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Stand-in for the host app's sign-in (a sign-in service is not rebuilt here). goLogin answers at
 * once when the host has already put a user token into Variable; otherwise the request waits for
 * the host's LoginEvent, which a registered screen hands on to onEventMainThread.
 */
public class LoginUtil {
	private static LoginUtil instance;
	private final Context context;
	private ILoginListener pending;

	private LoginUtil(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized LoginUtil getInstance(Context context) {
		if (instance == null) instance = new LoginUtil(context);
		return instance;
	}

	/** sign names the module asking; listener hears the outcome. */
	public void goLogin(String sign, ILoginListener listener) {
		if (!TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) {
			if (listener != null) listener.onLoginSuccess(context);
		} else {
			pending = listener;
		}
	}

	/** The screen hears the host's LoginEvent (in its @Subscribe method) while registered. */
	public void register(Object screen) {
		try {
			if (!EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().register(screen);
		} catch (EventBusException e) {
			// a screen without @Subscribe methods hears nothing
		}
	}

	public void unregister(Object screen) {
		pending = null;
		EventBus.getDefault().unregister(screen);
	}

	public void onEventMainThread(LoginEvent event) {
		ILoginListener listener = pending;
		pending = null;
		if (listener == null || event == null) return;
		if (event.success && !TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) listener.onLoginSuccess(context);
		else if (event.success) listener.onLoginFailure(context);
		else listener.onLoginCancel(context);
	}
}
