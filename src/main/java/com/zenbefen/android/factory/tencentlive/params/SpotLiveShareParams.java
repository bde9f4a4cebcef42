/*
 * A Serializable holder of five text fields for a share (platform, title, content, url and
 * image_url). Each is set and read through plain accessors and stays null until set.
 */
package com.zenbefen.android.factory.tencentlive.params;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotLiveShareParams implements Serializable {
	/**
	 * Kept as plain text; nothing here checks which values it may take.
	 */
	private String platform;
	private String title;
	private String content;
	private String url;
	private String image_url;

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
}
