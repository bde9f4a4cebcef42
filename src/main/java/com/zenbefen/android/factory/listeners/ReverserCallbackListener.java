package com.zenbefen.android.factory.listeners;

/** Outcome of booking or cancelling a live notice. */
public abstract class ReverserCallbackListener {
	public abstract void onResult(boolean result);
}
