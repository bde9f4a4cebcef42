package com.zenbefen.android.factory.tencentlive;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotPlayInfo implements Serializable {
	private int duration;
	private int currentPosition;

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
}
