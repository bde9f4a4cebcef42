package com.zenbefen.android.factory.login;

/** Posted on EventBus by the host app when its user signs in (success) or gives up. */
public class LoginEvent {
	public final boolean success;

	public LoginEvent(boolean success) {
		this.success = success;
	}
}
