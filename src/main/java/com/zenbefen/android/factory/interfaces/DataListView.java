package com.zenbefen.android.factory.interfaces;

import com.zenbefen.android.factory.adapter.DataListAdapter;

/** The list a load request came from: its adapter and the states the loader may set. */
public interface DataListView {
	DataListAdapter getAdapter();

	void showData(boolean hasData);

	void showFailure();

	void setPullLoadEnable(boolean enable);

	/** Shows when the data was last fetched (a cached answer's save time). */
	void setRefreshTime(String time);

	/** Marks the data as fetched now. */
	void updateRefreshTime();
}
