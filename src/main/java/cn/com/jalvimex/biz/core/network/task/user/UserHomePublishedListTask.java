/*
 * Defines a GET request for the articles an author has published, keyed by the author id. Results
 * are typed as UserHomePublishedListBean.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.model.UserHomePublishedListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 获取作者已发表的文章
 */
public class UserHomePublishedListTask extends APIGetTask {

    public UserHomePublishedListTask(ApiCallback<UserHomePublishedListBean> callback) {
        super(callback);
    }

    /**
     * @param params 作者 id
     */
    @Override
    public void onSetupParams(Object... params) {
        // The author id goes out under the key id. A missing or null first argument leaves the key
        // off rather than failing.
        if (params != null && params.length > 0 && params[0] != null) {
            put("id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/retrieved_list";
    }
}
