package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;

import com.core.network.callback.ApiCallback;

/**
 * OSS PostObject upload of an image, at the uploadUrl of the upload token:
 * (callback, key, file name, access id, policy, signature, file path).
 */
public class UploadALiYunTask extends APIUploadTask {

    private final String mUploadUrl;

    public <T> UploadALiYunTask(ApiCallback<T> callback, String uploadUrl) {
        super(callback);
        mUploadUrl = uploadUrl;
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params[0] != null) {
            put("callback", params[0]);
        }
        put("key", params[1]);
        put("name", params[2]);
        put("OSSAccessKeyId", params[3]);
        put("policy", params[4]);
        put("Signature", params[5]);
        put("success_action_status", "200");
        putFile("file", (String) params[6]);
    }

    @Override
    public String getApi() {
        return mUploadUrl;
    }
}
