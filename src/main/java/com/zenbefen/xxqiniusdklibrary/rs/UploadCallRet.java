package com.zenbefen.xxqiniusdklibrary.rs;

/** A finished upload: the stored key (and the server's answer). */
public class UploadCallRet extends CallRet {
	private final String key;

	public UploadCallRet(int statusCode, String response, String key) {
		super(statusCode, response, null);
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
