package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;
import cn.com.jalvimex.me.bean.UploadPortraitResponse;

import com.core.network.callback.ApiCallback;

/**
 * POST (multipart): upload a picture file as the new portrait (local file path).
 */
public class UploadPortraitTask extends APIUploadTask {

    public UploadPortraitTask(ApiCallback<UploadPortraitResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params.length > 0 && params[0] != null) {
            putFile("file", params[0].toString());
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.UPLOAD_PORTRAIT;
    }
}
