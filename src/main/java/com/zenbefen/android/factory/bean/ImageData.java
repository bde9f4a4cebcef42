/*
 * Stores one image's text fields (host, dir, filepath, filename, title, medium_image and url)
 * behind getters and setters that keep values unchanged; no method here joins them into an
 * address.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class ImageData implements Serializable {
	private String host;
	private String dir;
	private String filepath;
	private String filename;
	private String title;
	private String medium_image;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getFilepath() {
		return filepath;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMedium_image() {
		return medium_image;
	}

	public void setMedium_image(String medium_image) {
		this.medium_image = medium_image;
	}

	/** Read directly by some screens. */
	public String url;

	/**
	 * Because url is public, a direct assignment and setUrl write the same field, and getUrl
	 * returns whichever of the two ran last.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
