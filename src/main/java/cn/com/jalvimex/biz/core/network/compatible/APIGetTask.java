/*
 * Task base whose constructor fixes the request type to GET and keeps the session check from
 * APIBaseTask.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

public abstract class APIGetTask extends APIBaseTask {
    public <T> APIGetTask(ApiCallback<T> callback) {
        super(callback, ApiType.GET);
    }
}
