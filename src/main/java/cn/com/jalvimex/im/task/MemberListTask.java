/*
 * Queries a group's member list with a GET whose parameters are all fixed in onSetupParams. Any
 * arguments the caller passes are ignored, and the result arrives as a MemberListBean.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.MemberListBean;

import com.core.network.callback.ApiCallback;

public class MemberListTask extends APIGetTask {
    public MemberListTask(ApiCallback<MemberListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        //固定参数
        put("group_id", "515af4ad");
        // Asks for page 1 with a page size of 2, using the FOLLOW search type.
        put("current", 1);
        put("size", 2);
        put("search_type", "FOLLOW");
        put("account_id", "627330ac055a1c4b54ab2b94");
    }

    @Override
    public String getApi() {
        return "/api/social_group/query_member_list";
    }
}
