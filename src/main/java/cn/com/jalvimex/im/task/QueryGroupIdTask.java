/*
 * Looks up an id for a given article id with a GET and returns it in a GroupIdBean.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.GroupIdBean;

import com.core.network.callback.ApiCallback;

public class QueryGroupIdTask extends APIGetTask {
    public QueryGroupIdTask(ApiCallback<GroupIdBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // The article id is optional: with no arguments, or with a null first argument, the
        // request goes out without it.
        if (objects != null) {
            if (objects.length > 0 && objects[0] != null) {
                put("article_id", objects[0]);//文章id
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/social_group/query_im_id";
    }
}
