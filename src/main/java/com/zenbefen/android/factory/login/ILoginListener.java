package com.zenbefen.android.factory.login;

import android.content.Context;

/** The outcome of a sign-in started by LoginUtil.goLogin; only success must be handled. */
public abstract class ILoginListener {
	public abstract void onLoginSuccess(Context context);

	public void onLoginFailure(Context context) {
	}

	public void onLoginCancel(Context context) {
	}
}
