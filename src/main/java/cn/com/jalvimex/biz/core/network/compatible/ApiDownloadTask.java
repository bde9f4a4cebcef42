/*
 * Download task that takes its endpoint and target path at construction. It extends BaseTask
 * directly, so no session check runs before it starts.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.BaseTask;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

public class ApiDownloadTask extends BaseTask {

    private String mApi;

    public <T> ApiDownloadTask(String api, String downloadPath, ApiCallback<T> callback) {
        super(callback, ApiType.DOWNLOAD);
        mApi = api;
        setDownloadTargetPath(downloadPath);
    }

    @Override
    public String getApi() {
        return mApi;
    }

    /**
     * Left empty because a download adds no request parameters here.
     */
    @Override
    public void onSetupParams(Object... objects) {
    }
}
