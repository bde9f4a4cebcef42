/*
 * Callbacks for push-up load-more: enable state, drag distance, load trigger.
 */
package com.zenbefen.android.factory.listener;

public interface OnPushLoadMoreListener {
	public void onPushEnable(boolean enable);

	public void onLoadMore();

	public void onPushDistance(int distance);
}
