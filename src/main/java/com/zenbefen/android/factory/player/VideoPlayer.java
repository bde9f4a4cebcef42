package com.zenbefen.android.factory.player;

/** Player-wide settings. */
public class VideoPlayer {
	/** Whether the optional QiNiu player is in the app (then play URLs are built for it). */
	public static boolean openQiuNiu = false;
}
