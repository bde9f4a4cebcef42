/*
 * Task base that fixes the request type to POST_FORM and keeps the session check inherited from
 * APIBaseTask.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

public abstract class APIPostFormTask extends APIBaseTask {
    public <T> APIPostFormTask(ApiCallback<T> callback) {
        super(callback, ApiType.POST_FORM);
    }
}
