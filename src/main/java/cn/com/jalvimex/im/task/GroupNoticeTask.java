/*
 * Fetches group information with a GET request that carries no parameters, and delivers the parsed
 * GroupNoticeBean to the callback.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.GroupNoticeBean;

import com.core.network.callback.ApiCallback;

public class GroupNoticeTask extends APIGetTask {
    @Override
    public String getApi() {
        return "/api/social_group/group_infomation";
    }

    /**
     * Left empty because this request is sent without query parameters.
     */
    @Override
    public void onSetupParams(Object... objects) {

    }

    public GroupNoticeTask(ApiCallback<GroupNoticeBean> callback) {
        super(callback);
    }
}
