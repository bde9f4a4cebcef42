/*
 * Lists videos for an account id from /api/user_video/list, and the callback receives a
 * MineShortVideoBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.MineShortVideoBean;

public class MineShortVideoListTask extends APIGetTask {
    public MineShortVideoListTask(ApiCallback<MineShortVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // start is read only after a first argument exists, so paging needs the account slot
        // filled too, even with null.
        if (params != null && params.length > 0) {
            if (null != params[0]) {
                put("account_id", params[0]);
            }
            if (params.length > 1 && null != params[1])
                put("start", params[1]);
        }
        // type and show_statics_type are fixed and are sent even when there are no arguments.
        put("type", 1);
        put("show_statics_type", "1,2,3,4");
    }

    @Override
    public String getApi() {
        return "/api/user_video/list";
    }
}
