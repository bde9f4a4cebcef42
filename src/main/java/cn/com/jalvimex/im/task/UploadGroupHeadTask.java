/*
 * Uploads a local file under the field name "file", and reports progress and the parsed
 * UploadPortraitResponse through the callback.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;
import cn.com.jalvimex.im.bean.UploadPortraitResponse;

import com.core.network.callback.ApiProgressCallback;

public class UploadGroupHeadTask extends APIUploadTask {

    public UploadGroupHeadTask(ApiProgressCallback<UploadPortraitResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/file/upload";
    }

    @Override
    public void onSetupParams(Object... objects) {
        // The first argument must be a String file path, because it is cast without a check.
        putFile("file", (String) objects[0]);
    }
}
