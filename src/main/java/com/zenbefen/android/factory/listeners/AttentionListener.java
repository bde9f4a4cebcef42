package com.zenbefen.android.factory.listeners;

/** Outcome of a follow / unfollow request: whether the user now follows (or the request succeeded). */
public abstract class AttentionListener {
	public abstract void next(boolean success);
}
