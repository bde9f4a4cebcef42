package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXImTokenBean implements Serializable {
	private String id;
	private String im_token;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIm_token() {
		return im_token;
	}

	public void setIm_token(String im_token) {
		this.im_token = im_token;
	}
}
