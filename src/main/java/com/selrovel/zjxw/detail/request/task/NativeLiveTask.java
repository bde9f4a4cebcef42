/*
 * Fetches one page of a native live timeline as NativeLiveBean; the first three setup arguments
 * are always sent.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;

public class NativeLiveTask extends APIGetTask {

    public NativeLiveTask(ApiCallback<NativeLiveBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // id, third-party type, image live id, then (when loading more) the last sort number.
        put("id", objects[0]);
        put("live_third_type", objects[1]);
        put("image_live_id", objects[2]);
        // start is sent only when the fourth argument is Boolean.TRUE and the fifth is non-null; a
        // false fourth argument means a first-page call, which needs no fifth argument.
        if (Boolean.TRUE.equals(objects[3]) && objects[4] != null) {
            put("start", objects[4]);
        }
    }

    @Override
    public String getApi() {
        return "/api/native_live/realtime_list";
    }
}
