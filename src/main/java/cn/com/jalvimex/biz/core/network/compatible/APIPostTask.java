/*
 * Task base that fixes the request type to POST and keeps the inherited session check.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;

public abstract class APIPostTask extends APIBaseTask {
    public <T> APIPostTask(ApiCallback<T> callback) {
        super(callback, ApiType.POST);
    }
}
