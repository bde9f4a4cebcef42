package com.zenbefen.android.factory.views.recyclerview.listener;

/** The list a load request came from: what the loader may tell it. */
public interface RecyclerListener {
	void setPullLoadEnable(boolean enable);

	void showData(boolean hasData);

	void showEmpty();

	void showFailure();

	void stopRefresh();
}
