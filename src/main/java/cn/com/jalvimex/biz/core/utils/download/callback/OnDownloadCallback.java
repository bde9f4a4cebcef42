/*
 * Reports download progress, success path or failure message to the caller.
 */
package cn.com.jalvimex.biz.core.utils.download.callback;

public interface OnDownloadCallback {

    void onLoading(int progress);

    void onSuccess(String path);

    void onFail(String message);

}
