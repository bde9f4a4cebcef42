/*
 * Callbacks for pull-to-refresh: enable state, drag distance, refresh trigger.
 */
package com.zenbefen.android.factory.listener;

public interface OnPullRefreshListener {
	public void onPullEnable(boolean enable);

	public void onRefresh();

	public void onPullDistance(int distance);
}
