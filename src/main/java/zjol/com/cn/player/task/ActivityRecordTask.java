/*
 * Requests the live lottery record list for one article from /api/live/lottery_record_list, and
 * the callback receives an ActivityRecordBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.ActivityRecordBean;

public class ActivityRecordTask extends APIGetTask {
    public ActivityRecordTask(ApiCallback<ActivityRecordBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // article_id is sent only when a non-null first argument is given; otherwise the request
        // has no parameters.
        if (params != null && params.length > 0 && params[0] != null) {
            put("article_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/live/lottery_record_list";
    }
}
