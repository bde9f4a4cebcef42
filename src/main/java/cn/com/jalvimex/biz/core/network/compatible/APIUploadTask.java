/*
 * Task base that fixes the request type to POST_UPLOAD and keeps the inherited session check
 * before sending.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

public abstract class APIUploadTask extends APIBaseTask {
    public <T> APIUploadTask(ApiCallback<T> callback) {
        super(callback, ApiType.POST_UPLOAD);
    }
}
