package com.zenbefen.xxqiniusdklibrary.auth;

/** The upload token that the live-show server issued for one upload. */
public class Authorizer {
	private String uploadToken;

	public String getUploadToken() {
		return uploadToken;
	}

	public void setUploadToken(String uploadToken) {
		this.uploadToken = uploadToken;
	}
}
