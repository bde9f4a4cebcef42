package com.zenbefen.android.factory.tencentlive;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotPlayInfo implements Serializable {
	private String duration;
	private String currentPosition;

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(String currentPosition) {
		this.currentPosition = currentPosition;
	}
}
