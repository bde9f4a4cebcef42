/*
 * Upload task that puts one local file under the key file for the comment upload endpoint,
 * reporting progress through an ApiProgressCallback and yielding an UploadBean.
 */
package cn.com.jalvimex.comment.task;

import cn.com.jalvimex.biz.core.model.UploadBean;
import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;

import com.core.network.callback.ApiProgressCallback;

public class CommentImageUploadTask extends APIUploadTask {
    public CommentImageUploadTask(ApiProgressCallback<UploadBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The first argument must be a String path. A missing or null argument puts no file, and a
        // non-String argument throws ClassCastException.
        if (params != null && params.length > 0 && params[0] != null) {
            putFile("file", (String) params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/file/comment/upload";
    }
}
