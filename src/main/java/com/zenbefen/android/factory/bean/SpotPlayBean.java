package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotPlayBean implements Serializable {
	private String anchor_id;
	private PlayStreamBean play_stream;

	/** The stream addresses of an external play source. */
	public static class PlayStreamBean implements Serializable {
		private String hls;

		public String getHls() {
			return hls;
		}

		public void setHls(String hls) {
			this.hls = hls;
		}
	}

	public String getAnchor_id() {
		return anchor_id;
	}

	public void setAnchor_id(String anchor_id) {
		this.anchor_id = anchor_id;
	}

	public PlayStreamBean getPlay_stream() {
		return play_stream;
	}

	public void setPlay_stream(PlayStreamBean play_stream) {
		this.play_stream = play_stream;
	}
}
