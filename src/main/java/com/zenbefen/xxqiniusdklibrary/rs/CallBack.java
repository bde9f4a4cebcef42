package com.zenbefen.xxqiniusdklibrary.rs;

import com.zenbefen.xxqiniusdklibrary.resumableio.SliceUploadTask;

/** Progress and outcome of an upload (called on the upload thread). */
public abstract class CallBack {
	public abstract void onSuccess(UploadCallRet ret);

	public abstract void onProcess(long current, long total);

	public abstract void onBlockSuccess(SliceUploadTask.Block block);

	public abstract void onFailure(CallRet ret);
}
