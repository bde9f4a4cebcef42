/*
 * Wraps one OkHttp call so callers can cancel it or ask whether it was cancelled.
 */
package com.zenbefen.xxqiniusdklibrary.rs;

import okhttp3.Call;

/** A running upload; cancel() stops it. */
public class UploadTaskExecutor {
	private final Call call;

	public UploadTaskExecutor(Call call) {
		this.call = call;
	}

	public void cancel() {
		call.cancel();
	}

	public boolean isCanceled() {
		return call.isCanceled();
	}
}
