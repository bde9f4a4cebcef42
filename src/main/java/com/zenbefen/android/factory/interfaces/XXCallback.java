package com.zenbefen.android.factory.interfaces;

/**
 * Result of an asynchronous live step (IM group, push stream, room). A step that yields a value
 * stores it with {@link #setResult} before calling {@link #onSuccess()}.
 */
public abstract class XXCallback<T> {
	private T result;

	public abstract void onSuccess();

	public abstract void onError(Exception e);

	/** The push stream broke ({@code isReconnect}: the SDK is trying again). */
	public void onStreamError(boolean isReconnect) {
	}

	public void setResult(T result) {
		this.result = result;
	}

	public T getResult() {
		return result;
	}
}
