package com.zenbefen.android.factory.interfaces;

/** Loads a list's data: isRefresh true reloads the first page, false asks for the next one. */
public interface DataLoadListener {
	void onLoadMore(DataListView listView, boolean isRefresh);
}
