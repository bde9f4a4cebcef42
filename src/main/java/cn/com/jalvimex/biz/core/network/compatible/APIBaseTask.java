/*
 * Base for API tasks that checks the user session before a request runs; when it is not valid,
 * this task is passed to session creation instead of running now.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.network.task.ApiInit;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.core.network.BaseTask;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.UIUtils;

public abstract class APIBaseTask extends BaseTask {
    public <T> APIBaseTask(ApiCallback<T> callback, ApiType type) {
        super(callback, type);
    }

    /**
     * 请求前，检测Session 是否失效
     */
    @Override
    protected boolean onInterruptExe(Object... objects) {
        // Only the init path skips the check. Returning true here replaces the superclass's
        // decision for any other request made without a valid session.
        if (!UserBiz.get().ifValidSessionId() && !TextUtils.equals(getApi(),"/api/account/init")) {
            ApiInit.createSession(UIUtils.getApplication(), this);
            return true;
        }
        return super.onInterruptExe(objects);
    }
}
