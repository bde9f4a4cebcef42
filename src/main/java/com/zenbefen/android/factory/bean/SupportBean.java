/*
 * Keeps four text values, sign, content_id, user_id and time, with getters and setters that store
 * them as given; since time is text, comparing two times needs the caller to parse them.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** A like given to a comment, kept on the device: module, comment, user, when. */
public class SupportBean implements Serializable {
	private String sign;
	private String content_id;
	private String user_id;
	private String time;

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getContent_id() {
		return content_id;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
