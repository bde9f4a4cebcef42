/*
 * Groups one live source's text fields with a nested SpotLivePath for its play stream, each behind
 * a getter and setter that store values unchanged.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotLiveInfo implements Serializable {
	private String id;
	private String type;
	/**
	 * play_stream is an object holding separate hls, flv and rtmp strings, while push_stream,
	 * playUrl and url are flat strings; nothing here derives any of them from another, and
	 * play_stream is null until set, so check it before reading its fields.
	 */
	private SpotLivePath play_stream;
	private String playUrl;
	private String url;
	private String name;
	private String push_stream;
	private String anchor_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public SpotLivePath getPlay_stream() {
		return play_stream;
	}

	public void setPlay_stream(SpotLivePath play_stream) {
		this.play_stream = play_stream;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPush_stream() {
		return push_stream;
	}

	public void setPush_stream(String push_stream) {
		this.push_stream = push_stream;
	}

	public String getAnchor_id() {
		return anchor_id;
	}

	public void setAnchor_id(String anchor_id) {
		this.anchor_id = anchor_id;
	}
}
