package com.zenbefen.android.factory.tencentlive;

/** What the play-status helper tells the watching side. */
public interface LiveVisitorListener {
	/** The stream failed to play. */
	void onViewError();
}
