package com.zenbefen.android.factory.views.recyclerview.listener;

/** Loads a list's data: isRefresh true reloads the first page, false asks for the next one. */
public interface RecyclerDataLoadListener {
	void onLoadMore(RecyclerListener recyclerLayout, boolean isRefresh);
}
