package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotLivePath implements Serializable {
	private String hls;
	private String flv;
	private String rtmp;

	public String getHls() {
		return hls;
	}

	public void setHls(String hls) {
		this.hls = hls;
	}

	public String getFlv() {
		return flv;
	}

	public void setFlv(String flv) {
		this.flv = flv;
	}

	public String getRtmp() {
		return rtmp;
	}

	public void setRtmp(String rtmp) {
		this.rtmp = rtmp;
	}
}
