package com.zenbefen.android.factory.interfaces;

/** Answer of a server call: the body on success, a message on failure. */
public abstract class ResultCallback<T> {
	public abstract void onSuccess(T t);

	public abstract void onError(String error);
}
