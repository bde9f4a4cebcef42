/*
 * Requests the list of group categories with a GET that has no parameters, and passes the result
 * to the callback as a GroupTypeListBean.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.GroupTypeListBean;

import com.core.network.callback.ApiCallback;

public class GroupTypeListTask extends APIGetTask {
    @Override
    public String getApi() {
        return "/api/social_group/search_category";
    }

    /**
     * No parameters are added, so the category search is sent bare.
     */
    @Override
    public void onSetupParams(Object... objects) {

    }

    public GroupTypeListTask(ApiCallback<GroupTypeListBean> callback) {
        super(callback);
    }
}
