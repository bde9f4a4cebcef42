package com.zenbefen.android.factory.player;

/** What the player's own buttons ask of its screen. */
public interface VideoPlayListener {
	void loadVideoUrl(String url);

	void fullScreen();

	void share();

	void comment();

	void back();
}
