package com.zenbefen.android.factory.listeners;

/** The replay control bar's play / pause button. */
public interface XXRecordControListener {
	void recordContro();
}
