/*
 * Reports an upload: start with its executor and token, byte progress, finished file URL, or
 * error.
 */
package com.zenbefen.android.factory.listeners;

import com.zenbefen.xxqiniusdklibrary.rs.UploadTaskExecutor;

public interface QiNiuUploadListener {

    void onStart(UploadTaskExecutor uploadTaskExecutor, String uploadToken);

    void onProgress(long uploadBytes, long totalBytes);

    void onFinish(String fileUrl);

    void onError(int statusCode, String error);

}
