package com.zenbefen.android.factory.listeners;

/** Buttons of the landscape host's top bar. */
public interface XXHorTopFuncListener {
	void closeVideo();

	void anchorFunc();
}
