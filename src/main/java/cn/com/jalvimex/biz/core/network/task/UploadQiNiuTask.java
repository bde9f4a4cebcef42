package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;

import com.core.network.callback.ApiCallback;

/**
 * Form upload of an image to Qiniu, at the uploadUrl of the upload token: (key, token, file path).
 */
public class UploadQiNiuTask extends APIUploadTask {

    private final String mUploadUrl;

    public <T> UploadQiNiuTask(ApiCallback<T> callback, String uploadUrl) {
        super(callback);
        mUploadUrl = uploadUrl;
    }

    @Override
    public void onSetupParams(Object... params) {
        put("key", params[0]);
        put("token", params[1]);
        putFile("file", (String) params[2]);
    }

    @Override
    public String getApi() {
        return mUploadUrl;
    }
}
