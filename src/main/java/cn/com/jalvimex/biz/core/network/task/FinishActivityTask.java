/*
 * Reports a finished activity task by form POST, sending the task id and, when present and
 * non-null, the activity id.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

public class FinishActivityTask extends APIPostFormTask {
    public FinishActivityTask(APIExpandCallBack<Void> callBack) {
        super(callBack);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params != null && params.length > 0) {
            // task_id is put even when it is null, whereas activity_id is skipped when null.
            put("task_id", params[0]);
            if (params.length > 1 && params[1] != null) {
                put("activity_id", params[1]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/nhActivity/finishTask";
    }
}
